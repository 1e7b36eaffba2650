/*
 * Serializable record of one MediaStore image row: its _ID, DATA path and TITLE, filled by
 * toPhotoList.
 */
package com.evtavia.greetingcard;

import java.io.Serializable;

public class PhotoData implements Serializable {
    public long Id;
    public String Data;
    public String Title;

    public PhotoData(long id, String data, String title) {
        this.Id = id;
        this.Data = data;
        this.Title = title;
    }
}
