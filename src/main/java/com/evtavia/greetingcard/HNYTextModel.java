/*
 * Describes one frame's text layout: a frame number in no_frame and up to four text entries. Each
 * numbered group holds the text, size, colour string, x and y position and font name. The
 * constructor copies every argument into its matching public field with no checks.
 */
package com.evtavia.greetingcard;

public class HNYTextModel {
    /**
     * Field declaration order differs from the constructor's; callers must follow the constructor:
     * no_frame, then name, size, colour, x, y and font for each entry.
     */
    public int textsize1,x1,y1,no_frame,textsize2,x2,y2,textsize3,x3,y3,textsize4,x4,y4;

    public String name1,color1,font1;
    public String name2,color2,font2;
    public String name3,color3,font3;
    public String name4,color4,font4;

    public HNYTextModel(int no_frame, String name1, int textsize1,String color1, int x1,int y1, String font1,
                        String name2, int textsize2,String color2, int x2,int y2, String font2,
                        String name3, int textsize3,String color3, int x3,int y3, String font3,
                        String name4, int textsize4,String color4, int x4,int y4, String font4) {

        this.no_frame = no_frame;
        this.name1 = name1;
        this.textsize1 = textsize1;
        this.color1 = color1;
        this.x1 = x1;
        this.y1 = y1;
        this.font1 = font1;

        this.name2 = name2;
        this.textsize2 = textsize2;
        this.color2 = color2;
        this.x2 = x2;
        this.y2 = y2;
        this.font2 = font2;

        this.name3 = name3;
        this.textsize3 = textsize3;
        this.color3 = color3;
        this.x3 = x3;
        this.y3 = y3;
        this.font3 = font3;

        this.name4 = name4;
        this.textsize4 = textsize4;
        this.color4 = color4;
        this.x4 = x4;
        this.y4 = y4;
        this.font4 = font4;
    }
}
