package net.milevik.dtos.orders;

import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A document identity type for the invoice data. idid is the ObjectBox key (the backend does not
 * send it); id is the backend's type code (1 = CI, which takes a complement).
 */
@Entity
public class TipoDocumentIdentityDto {

    /**
     * ObjectBox assigns the key on put while it is 0. setIdid lets a replaced row keep its stored
     * key.
     */
    @Id
    private long idid;
    /**
     * Compare this against the type code, not idid. The two numbers are unrelated.
     */
    private short id;
    private String hashData;
    private String descript;
    private short status;
    private Date createDate;
    private Long createUserId;
    private Long editUserId;
    private Date editDate;

    public TipoDocumentIdentityDto() {
    }

    public long getIdid() {
        return idid;
    }

    public void setIdid(long idid) {
        this.idid = idid;
    }

    public short getId() {
        return id;
    }

    public String getHashData() {
        return hashData;
    }

    public String getDescript() {
        return descript;
    }

    public short getStatus() {
        return status;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public Long getEditUserId() {
        return editUserId;
    }

    public Date getEditDate() {
        return editDate;
    }

    /**
     * The spinner shows this text.
     */
    @Override
    public String toString() {
        // Returns null when descript is not set.
        return this.descript;
    }
}
