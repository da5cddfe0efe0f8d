/*
 * One row of the records table, holding the start-time text, the shared code and the channel
 * label, with the key inherited from BaseBean.
 */
package com.xd.smartlock.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Table;

@Table("records")
public class RecordBean extends BaseBean{

    @Column("crtime")
    public String crtime;
    @Column("passwd")
    public String passwd;
    @Column("sharetype")
    public String sharetype;

    /**
     * MainActivity fills it from the displayed time text, the code field and the label of the
     * channel used.
     */
    public RecordBean(String crtime, String passwd, String sharetype) {
        this.crtime = crtime;
        this.passwd = passwd;
        this.sharetype = sharetype;
    }
}
