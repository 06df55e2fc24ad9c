/*
 * Serializable holder for a company's name, business license number and unified credit code, with
 * plain accessors.
 */
package app.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes whenever the field set changes.
 */
public class CompanyInfo implements Serializable {
    private String businessLicense;// 营业执照号码
    private String companyCode;// 统一社会信用代码
    private String companyName;// 公司名称

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * No format checks; values are stored as given, null included.
     */
    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
