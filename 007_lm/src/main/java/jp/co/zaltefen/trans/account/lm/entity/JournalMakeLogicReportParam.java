package jp.co.zaltefen.trans.account.lm.entity;

/**
 * 借入入出金明細一覧表出力時のパラメーターのエンティティクラス（仕訳作成ロジックで使用する）
 */
public class JournalMakeLogicReportParam {
    
    /** 科目名称 */
    private String kmkName = null;
    
    /** 補助科目名称 */
    private String hkmName = null;
    
    /** 部門名称 */
    private String bmnName = null;
    
    /** 内訳科目名称 */
    private String ukmName = null;
    
    /** 勘定科目内訳集計１ 名称 */
    private String knr1Name = null;
    
    /** 勘定科目内訳集計２ 名称 */
    private String knr2Name = null;
    
    /** 勘定科目内訳集計３ 名称 */
    private String knr3Name = null;
    
    /** 勘定科目内訳集計４ 名称 */
    private String knr4Name = null;
    
    /** 勘定科目内訳集計５ 名称 */
    private String knr5Name = null;
    
    /** 勘定科目内訳集計６ 名称 */
    private String knr6Name = null;
    
    /** 取引先名称 */
    private String triName = null;
    
    /** 通貨名称 */
    private String curName = null;
    
    /** 通貨コード **/
    private String curCode = null;
    
    /**
     * @return 部門名称
     */
    public String getBmnName() {
        // Every field starts as null and each setter stores its value unchanged, so any getter
        // here can return null.
        return this.bmnName;
    }
    
    /**
     * @param bmnName 部門名称
     */
    public void setBmnName(String bmnName) {
        this.bmnName = bmnName;
    }
    
    /**
     * @return the curName
     */
    public String getCurName() {
        // curName and curCode are set separately, and nothing keeps the two matching.
        return curName;
    }

    /**
     * @param curName the curName to set
     */
    public void setCurName(String curName) {
        this.curName = curName;
    }

    /**
     * @return 補助科目名称
     */
    public String getHkmName() {
        return this.hkmName;
    }
    
    /**
     * @param hkmName 補助科目名称
     */
    public void setHkmName(String hkmName) {
        this.hkmName = hkmName;
    }
    
    /**
     * @return 科目名称
     */
    public String getKmkName() {
        return this.kmkName;
    }
    
    /**
     * @param kmkName 科目名称
     */
    public void setKmkName(String kmkName) {
        this.kmkName = kmkName;
    }
    
    /**
     * @return 勘定科目内訳集計１ 名称
     */
    public String getKnr1Name() {
        // knr1Name to knr6Name are six separate fields of the same shape. Keep the numbering in
        // step when adding or moving a level.
        return knr1Name;
    }

    /**
     * @param knr1Name 勘定科目内訳集計１ 名称
     */
    public void setKnr1Name(String knr1Name) {
        this.knr1Name = knr1Name;
    }

    /**
     * @return 勘定科目内訳集計２ 名称
     */
    public String getKnr2Name() {
        return knr2Name;
    }

    /**
     * @param knr2Name 勘定科目内訳集計２ 名称
     */
    public void setKnr2Name(String knr2Name) {
        this.knr2Name = knr2Name;
    }

    /**
     * @return 勘定科目内訳集計３ 名称
     */
    public String getKnr3Name() {
        return knr3Name;
    }

    /**
     * @param knr3Name 勘定科目内訳集計３ 名称
     */
    public void setKnr3Name(String knr3Name) {
        this.knr3Name = knr3Name;
    }

    /**
     * @return 勘定科目内訳集計４ 名称
     */
    public String getKnr4Name() {
        return knr4Name;
    }

    /**
     * @param knr4Name 勘定科目内訳集計４ 名称
     */
    public void setKnr4Name(String knr4Name) {
        this.knr4Name = knr4Name;
    }

    /**
     * @return 勘定科目内訳集計５ 名称
     */
    public String getKnr5Name() {
        return knr5Name;
    }

    /**
     * @param knr5Name 勘定科目内訳集計５ 名称
     */
    public void setKnr5Name(String knr5Name) {
        this.knr5Name = knr5Name;
    }

    /**
     * @return 勘定科目内訳集計６ 名称
     */
    public String getKnr6Name() {
        return knr6Name;
    }

    /**
     * @param knr6Name 勘定科目内訳集計６ 名称
     */
    public void setKnr6Name(String knr6Name) {
        this.knr6Name = knr6Name;
    }

    /**
     * @return 取引先名称
     */
    public String getTriName() {
        return this.triName;
    }
    
    /**
     * @param triName 取引先名称
     */
    public void setTriName(String triName) {
        this.triName = triName;
    }
    
    /**
     * @return 内訳科目名称
     */
    public String getUkmName() {
        return this.ukmName;
    }

    /**
     * @param ukmName 内訳科目名称
     */
    public void setUkmName(String ukmName) {
        this.ukmName = ukmName;
    }

    /**
     * @return curCode
     */
    public String getCurCode() {
        // curCode has no default and stays null until setCurCode is called.
        return this.curCode;
    }

    /**
     * @param curCode
     */
    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }
}
