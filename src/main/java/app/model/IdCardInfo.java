/*
 * Serializable holder for identity card details: the holder's name, the card number, and front and
 * back photo references stored as strings.
 */
package app.model;

import java.io.Serializable;

public class IdCardInfo implements Serializable {
    /**
     * Photos are kept as strings rather than image bytes, so their form is set by whoever fills
     * them.
     */
    private String idcardBackPhoto;// 身份证反面
    private String idcardFrontPhoto;// 身份证正面
    /**
     * Kept as a String, so leading zeros and any non-digit check character survive unchanged.
     */
    private String idcardNumber;// 身份证号码
    private String realName;// 姓名

    public String getIdcardBackPhoto() {
        return idcardBackPhoto;
    }

    public String getIdcardFrontPhoto() {
        return idcardFrontPhoto;
    }

    public String getIdcardNumber() {
        return idcardNumber;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Setters store values as given, with no format or null checks.
     */
    public void setIdcardBackPhoto(String idcardBackPhoto) {
        this.idcardBackPhoto = idcardBackPhoto;
    }

    public void setIdcardFrontPhoto(String idcardFrontPhoto) {
        this.idcardFrontPhoto = idcardFrontPhoto;
    }

    public void setIdcardNumber(String idcardNumber) {
        this.idcardNumber = idcardNumber;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
