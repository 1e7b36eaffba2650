/*
 * Builds a fixed in-memory table of fifteen HNYTextModel entries and exposes it through a static
 * list. Every entry passes the constant 2 first. After it come four groups of six values in one
 * order: a label, a number, a hex color string, two more numbers and a font asset path. The table
 * only exists after a Dimention_frame has been constructed. Position in the list is the only way
 * to tell entries apart.
 */
package com.evtavia.greetingcard;

import java.util.ArrayList;

public class Dimention_frame {
    /**
     * Static, and replaced by a new list on every construction. It is null until the first
     * instance is built, and code still holding an earlier list keeps that old copy.
     */
    public static ArrayList<HNYTextModel> models;
    public Dimention_frame() {
        models = new ArrayList<>();
        // The first entry uses the literal labels Date and Time and does not read Utils.name. Its
        // four groups share one color and one font.
        models.add(new HNYTextModel(2,"Date",28,"#575d47",321,934,"fonts/2_Felipa-Regular.otf","Time",28,"#575d47",321,999,"fonts/2_Felipa-Regular.otf","Name",28,"#575d47",40,787,"fonts/2_Felipa-Regular.otf","Name",28,"#575d47",410,787,"fonts/2_Felipa-Regular.otf"));

        // From here on the first label is " Date" with a leading space, and the second and third
        // labels take Utils.name as it stands when the constructor runs. The fourth label stays
        // the literal Name in every entry. The numeric prefix of each font file matches the
        // entry's one-based position in the list, and the first entry reuses the 2_ font.
        models.add(new HNYTextModel(2," Date",28,"#836666",328,952,"fonts/2_Felipa-Regular.otf",Utils.name,28,"#836666",328,1010,"fonts/2_Felipa-Regular.otf",Utils.name,28,"#836666",234,668,"fonts/2_Felipa-Regular.otf","Name",28,"#836666",234,810,"fonts/2_Felipa-Regular.otf"));

        models.add(new HNYTextModel(2," Date",28,"#444141",307,868,"fonts/3_BALLW_0.TTF",Utils.name,28,"#444141",307,965,"fonts/3_BALLW_0.TTF",Utils.name,28,"#444141",91,604,"fonts/3_BALLW_0.TTF","Name",28,"#444141",436,740,"fonts/3_BALLW_0.TTF"));

        models.add(new HNYTextModel(2," Date",28,"#4b0017",327,1118,"fonts/4_GreatVibes-Regular.otf",Utils.name,28,"#4b0017",327,1191,"fonts/4_GreatVibes-Regular.otf",Utils.name,28,"#4b0017",40,800,"fonts/4_GreatVibes-Regular.otf","Name",28,"#4b0017",400,940,"fonts/4_GreatVibes-Regular.otf"));

        models.add(new HNYTextModel(2," Date",24,"#4f4e52",306,1012,"fonts/5_GreatVibes-Regular.otf",Utils.name,24,"#4f4e52",319,1096,"fonts/5_GreatVibes-Regular.otf",Utils.name,24,"#4f4e52",91,719,"fonts/5_GreatVibes-Regular.otf","Name",24,"#4f4e52",425,842,"fonts/5_GreatVibes-Regular.otf"));

        // This entry uses #ffffff for its last two groups and #a74c6f for the first two. Its
        // second values fall from 24 to 20.
        models.add(new HNYTextModel(2," Date",24,"#a74c6f",316,1081,"fonts/6_Arvo-Regular.ttf",Utils.name,24,"#a74c6f",316,1162,"fonts/6_Arvo-Regular.ttf",Utils.name,20,"#ffffff",270,819,"fonts/6_Arvo-Regular.ttf","Name",20,"#ffffff",270,935,"fonts/6_Arvo-Regular.ttf"));

        models.add(new HNYTextModel(2," Date",24,"#5b5b5f",287,978,"fonts/7_AlexBrush-Regular.ttf",Utils.name,24,"#5b5b5f",287,1052,"fonts/7_AlexBrush-Regular.ttf",Utils.name,24,"#5b5b5f",60,680,"fonts/7_AlexBrush-Regular.ttf","Name",24,"#5b5b5f",425,812,"fonts/7_AlexBrush-Regular.ttf"));

        models.add(new HNYTextModel(2," Date",28,"#7c585a",314,1110,"fonts/8_Mightype Script.otf",Utils.name,28,"#7c585a",314,1180,"fonts/8_Mightype Script.otf",Utils.name,28,"#7c585a",96,836,"fonts/8_Mightype Script.otf","Name",28,"#7c585a",425,962,"fonts/8_Mightype Script.otf"));

        // The only entry whose four groups are all #ffffff.
        models.add(new HNYTextModel(2," Date",28,"#ffffff",323,834,"fonts/9_EuphoriaScript-Regular.otf",Utils.name,28,"#ffffff",323,953,"fonts/9_EuphoriaScript-Regular.otf",Utils.name,28,"#ffffff",122,680,"fonts/9_EuphoriaScript-Regular.otf","Name",28,"#ffffff",415,680,"fonts/9_EuphoriaScript-Regular.otf"));

        models.add(new HNYTextModel(2," Date",28,"#fb004a",330,1120,"fonts/10_GreatVibes-Regular.otf",Utils.name,28,"#fb004a",330,1190,"fonts/10_GreatVibes-Regular.otf",Utils.name,28,"#fb004a",138,880,"fonts/10_GreatVibes-Regular.otf","Name",28,"#fb004a",400,980,"fonts/10_GreatVibes-Regular.otf"));

        models.add(new HNYTextModel(2," Date",18,"#09131f",304,929,"fonts/11_Digory_Doodles_PS.ttf",Utils.name,18,"#09131f",304,1019,"fonts/11_Digory_Doodles_PS.ttf",Utils.name,16,"#09131f",123,617,"fonts/11_Digory_Doodles_PS.ttf","Name",16,"#09131f",400,812,"fonts/11_Digory_Doodles_PS.ttf"));

        models.add(new HNYTextModel(2," Date",24,"#191919",363,1041,"fonts/12_Domine-Regular_0.ttf",Utils.name,24,"#191919",363,1136,"fonts/12_Domine-Regular_0.ttf",Utils.name,24,"#191919",155,780,"fonts/12_Domine-Regular_0.ttf","Name",24,"#191919",420,892,"fonts/12_Domine-Regular_0.ttf"));

        // The second value of each group is 14 for the first pair and 15 for the second pair. This
        // is the only entry where the later pair is larger.
        models.add(new HNYTextModel(2," Date",14,"#58595b",306,1028,"fonts/13_Digory_Doodles_PS.ttf",Utils.name,14,"#58595b",306,1112,"fonts/13_Digory_Doodles_PS.ttf",Utils.name,15,"#58595b",65,853,"fonts/13_Digory_Doodles_PS.ttf","Name",15,"#58595b",415,852,"fonts/13_Digory_Doodles_PS.ttf"));

        models.add(new HNYTextModel(2," Date",28,"#131718",316,1039,"fonts/14_GreatVibes-Regular.otf",Utils.name,28,"#131718",316,1133,"fonts/14_GreatVibes-Regular.otf",Utils.name,28,"#131718",150,753,"fonts/14_GreatVibes-Regular.otf","Name",28,"#131718",390,876,"fonts/14_GreatVibes-Regular.otf"));

        // The fifteenth and last entry, at index 14. Like the others, it uses one font for all
        // four groups.
        models.add(new HNYTextModel(2," Date",27,"#e7a512",214,955,"fonts/15_Balkeno_0.ttf",Utils.name,27,"#e7a512",214,1055,"fonts/15_Balkeno_0.ttf",Utils.name,27,"#e7a512",85,660,"fonts/15_Balkeno_0.ttf","Name",27,"#e7a512",250,840,"fonts/15_Balkeno_0.ttf"));
    }
}
