/*
 * Holds one asset-kind master record as a plain data carrier. It stores a company code and an
 * asset-kind code, the kind's names, four identification items (each a name plus an int flag),
 * several int classification codes, a list of per-book records, and ten groups of account code and
 * short-name fields, followed by validity dates and input/update audit fields. Int flags treat
 * exactly 1 as on. The *_BLN setters write 1 or 0, and the is*Use and *_CHAR getters read the flag
 * back through the plain getter. Classification codes are turned into Japanese display labels by
 * comparing them against FaConst constants.
 */
package jp.co.zaltefen.trans.account.fa.entity;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 資産区分Entity
 */
public class FaAssetKindMst extends TransferBase{
    
    /** serialVersionID */
    private static final long serialVersionUID = -8666141103748623252L;
    // フィールド
    /** 会社コード */
    private String kAI_CODE = null;
    
    /** 資産区分コード */
    private String aSSETKIND_CODE = null;
    
    /** 資産区分名称 */
    private String aSSETKIND_NAME = null;
    
    /** 資産区分略称 */
    private String aSSETKIND_NAME_S = null;
    
    /** 資産区分カナ */
    private String aSSETKIND_NAME_K = null;
    
    /** 識別項目1(名称) */
    private String iTEM1_NAME = null;
    
    /** 識別項目1区分 */
    private int iTEM1_KBN;
    
    /** 識別項目2(名称) */
    private String iTEM2_NAME = null;
    
    /** 識別項目2区分 */
    private int iTEM2_KBN;
    
    /** 識別項目3(名称) */
    private String iTEM3_NAME = null;
    
    /** 識別項目3区分 */
    private int iTEM3_KBN;
    
    /** 識別項目4(名称) */
    private String iTEM4_NAME = null;
    
    /** 識別項目4区分 */
    private int iTEM4_KBN;
    
    /** 資産区分*/
    private int aSSETTYPE;

    /** 資本ボリューム（資産区分資本）リスト */
    private List<FaAssetKindBookMst> assetKindBookList = null;

    /** 申告区分 */
    private int sINKOKUKBN;

    /** 償却資産種類 */
    private int dEPR_KIND;

    /** 数量チェック区分 */
    private int sUU_CHK;

    /** 数量単位略称 */
    private String uNIT_NAME;

    /** 形態区分 */
    private int kEITAI;

    /** 固定資産計上科目 */
    private String kOS_KMK_CODE;

    /** 固定資産計上補助科目 */
    private String kOS_HKM_CODE;

    /** 固定資産計上内訳科目 */
    private String kOS_UKM_CODE;

    /** 固定資産計上科目略称 */
    private String kOS_KMK_NAMES;

    /** 固定資産計上補助科目略称 */
    private String kOS_HKM_NAMES;

    /** 固定資産計上内訳科目略称 */
    private String kOS_UKM_NAMES;

    /** 仮払計上科目 */
    private String kARI_KMK_CODE;

    /** 仮払計上補助科目 */
    private String kARI_HKM_CODE;

    /** 仮払計上内訳科目 */
    private String kARI_UKM_CODE;

    /** 仮払計上科目略称 */
    private String kARI_KMK_NAMES;

    /** 仮払計上補助科目略称 */
    private String kARI_HKM_NAMES;

    /** 仮払計上内訳科目略称 */
    private String kARI_UKM_NAMES;

    /** 償却計上科目 */
    private String sYOU_KMK_CODE;

    /** 償却計上補助科目 */
    private String sYOU_HKM_CODE;

    /** 償却計上内訳科目 */
    private String sYOU_UKM_CODE;

    /** 償却計上科目略称 */
    private String sYOU_KMK_NAMES;

    /** 償却計上補助科目略称 */
    private String sYOU_HKM_NAMES;

    /** 償却計上内訳科目略称 */
    private String sYOU_UKM_NAMES;

    /** 原価計上科目 */
    private String gENKA_KMK_CODE;

    /** 原価計上補助科目 */
    private String gENKA_HKM_CODE;

    /** 原価計上内訳科目 */
    private String gENKA_UKM_CODE;

    /** 原価計上科目略称 */
    private String gENKA_KMK_NAMES;

    /** 原価計上補助科目略称 */
    private String gENKA_HKM_NAMES;

    /** 原価計上内訳科目略称 */
    private String gENKA_UKM_NAMES;

    /** 売却計上科目 */
    private String bAI_KMK_CODE;

    /** 売却計上補助科目 */
    private String bAI_HKM_CODE;

    /** 売却計上内訳科目 */
    private String bAI_UKM_CODE;

    /** 売却計上科目略称 */
    private String bAI_KMK_NAMES;

    /** 売却計上補助科目略称 */
    private String bAI_HKM_NAMES;

    /** 売却計上内訳科目略称 */
    private String bAI_UKM_NAMES;

    /** 売却益計上科目 */
    private String bAI_EKI_KMK_CODE;

    /** 売却益計上補助科目 */
    private String bAI_EKI_HKM_CODE;

    /** 売却益計上内訳科目 */
    private String bAI_EKI_UKM_CODE;

    /** 売却益計上科目略称 */
    private String bAI_EKI_KMK_NAMES;

    /** 売却益計上補助科目略称 */
    private String bAI_EKI_HKM_NAMES;

    /** 売却益計上内訳科目略称 */
    private String bAI_EKI_UKM_NAMES;

    /** 売却損計上科目 */
    private String bAI_SON_KMK_CODE;

    /** 売却損計上補助科目 */
    private String bAI_SON_HKM_CODE;

    /** 売却損計上内訳科目 */
    private String bAI_SON_UKM_CODE;

    /** 売却損計上科目略称 */
    private String bAI_SON_KMK_NAMES;

    /** 売却損計上補助科目略称 */
    private String bAI_SON_HKM_NAMES;

    /** 売却損計上内訳科目略称 */
    private String bAI_SON_UKM_NAMES;

    /** 除却計上科目 */
    private String jYO_KMK_CODE;

    /** 除却計上補助科目 */
    private String jYO_HKM_CODE;

    /** 除却計上内訳科目 */
    private String jYO_UKM_CODE;

    /** 除却計上科目略称 */
    private String jYO_KMK_NAMES;

    /** 除却計上補助科目略称 */
    private String jYO_HKM_NAMES;

    /** 除却計上内訳科目略称 */
    private String jYO_UKM_NAMES;

    /** 減損計上科目 */
    private String gENSON_KMK_CODE;

    /** 減損計上補助科目 */
    private String gENSON_HKM_CODE;

    /** 減損計上内訳科目 */
    private String gENSON_UKM_CODE;

    /** 減損計上科目略称 */
    private String gENSON_KMK_NAMES;

    /** 減損計上補助科目略称 */
    private String gENSON_HKM_NAMES;

    /** 減損計上内訳科目略称 */
    private String gENSON_UKM_NAMES;

    /** 減損相手科目 */
    private String gENSON_AIT_KMK_CODE;

    /** 減損相手補助科目 */
    private String gENSON_AIT_HKM_CODE;

    /** 減損相手内訳科目 */
    private String gENSON_AIT_UKM_CODE;

    /** 減損相手科目略称 */
    private String gENSON_AIT_KMK_NAMES;

    /** 減損相手補助科目略称 */
    private String gENSON_AIT_HKM_NAMES;

    /** 減損相手内訳科目略称 */
    private String gENSON_AIT_UKM_NAMES;

    /** 有効開始日 */
    private Date sTR_DATE = null;
    
    /** 有効終了日 */
    private Date eND_DATE = null;
        
    /** 登録日付 */
    private Date iNP_DATE = null;

    /** 更新日付 */
    private Date uPD_DATE = null;

    /** プログラムID */
    private String pRG_ID = null;

    /** ユーザID */
    private String uSR_ID = null;
    
    // メソッド
    
    /**
     * 会社コードを取得します。
     * @return 会社コード
     */
    public String getKAI_CODE() {
        // Returned as stored: the field starts null and nothing in this class fills or checks it,
        // so an unset record yields null here.
        return kAI_CODE;
    }
    
    /**
     * 会社コードを設定します。
     * @param kai_code 会社コード
     */
    public void setKAI_CODE(String kai_code) {
        this.kAI_CODE = kai_code;
    }
    
    /**
     * 資産区分コードを取得します。
     * @return 資産区分コード
     */
    public String getASSETKIND_CODE() {
        return aSSETKIND_CODE;
    }
    
    /**
     * 資産区分コードを設定します。
     * @param assetkind_code 資産区分コード
     */
    public void setASSETKIND_CODE(String assetkind_code) {
        this.aSSETKIND_CODE = assetkind_code;
    }
    
    /**
     * 資産区分名称を取得します。
     * @return 資産区分名称
     */
    public String getASSETKIND_NAME() {
        return aSSETKIND_NAME;
    }
    
    /**
     * 資産区分名称を設定します。
     * @param assetkind_name 資産区分名称
     */
    public void setASSETKIND_NAME(String assetkind_name) {
        this.aSSETKIND_NAME = assetkind_name;
    }
    
    /**
     * 資産区分略称を取得します。
     * @return 資産区分略称
     */
    public String getASSETKIND_NAME_S() {
        return aSSETKIND_NAME_S;
    }
    
    /**
     * 資産区分略称を設定します。
     * @param assetkind_name_s 資産区分略称
     */
    public void setASSETKIND_NAME_S(String assetkind_name_s) {
        this.aSSETKIND_NAME_S = assetkind_name_s;
    }
    
    /**
     * 資産区分カナを取得します。
     * @return 資産区分カナ
     */
    public String getASSETKIND_NAME_K() {
        return aSSETKIND_NAME_K;
    }
    
    /**
     * 資産区分カナを設定します。
     * @param assetkind_name_k 資産区分カナ
     */
    public void setASSETKIND_NAME_K(String assetkind_name_k) {
        this.aSSETKIND_NAME_K = assetkind_name_k;
    }
    
    /**
     * 識別項目1区分を取得します。
     * @return 識別項目1区分
     */
    public int getITEM1_KBN() {
        return iTEM1_KBN;
    }
    
    /**
     * 識別項目1区分の表示文字を取得します。
     * @return 識別項目1区分の表示文字
     */
    public String getITEM1_KBN_CHAR(){
        // The label is derived from isItem1Use, so the text and the boolean can never disagree: a
        // flag of 1 gives "必須", and every other value, including the default 0 of an unset int
        // field, gives "任意".
        if(isItem1Use()){
            return "必須";
        }
        return "任意";
    }
    
    public boolean isItem1Use(){
        // Strict equality with 1, so any other stored number counts as off. For example,
        // setITEM1_KBN(2) followed by isItem1Use() returns false.
        if(getITEM1_KBN() == 1){
            return true;
        }
        return false;
    }
    
    public void setITEM1_KBN(int item1_kbn) {
        // Stores any int unchecked; only the value 1 is read as on by isItem1Use and
        // getITEM1_KBN_CHAR.
        this.iTEM1_KBN = item1_kbn;
    }
    
    public void setITEM1_KBN_BLN(boolean item1_kbn) {
        // The boolean form narrows the flag to exactly 1 or 0, the two values the readers
        // distinguish. It writes the field directly rather than going through setITEM1_KBN.
        if(item1_kbn){
            this.iTEM1_KBN = 1;
        }else{
            this.iTEM1_KBN = 0;       
            }
    }
    
    /**
     * 識別項目2区分を取得します。
     * @return 識別項目2区分
     */
    public int getITEM2_KBN() {
        // Raw flag for item 2; callers that only need on/off should use isItem2Use, which applies
        // the equals-1 rule.
        return iTEM2_KBN;
    }
    
    public void setITEM2_KBN_BLN(boolean item2_kbn) {
        // Writes the field directly: true becomes 1 and false becomes 0, the same mapping as the
        // other item flags.
        if(item2_kbn){
            this.iTEM2_KBN = 1;
        }else{
            this.iTEM2_KBN = 0;       
        }
    }
    
    /**
     * 識別項目2区分の表示文字を取得します。
     * @return 識別項目2区分の表示文字
     */
    public String getITEM2_KBN_CHAR() {
        // Mirrors item 1: the label follows isItem2Use, so only a stored 1 shows "必須".
        if(isItem2Use()){
            return "必須";
        }
        return "任意";
    }
    
    public boolean isItem2Use(){
        // Any value other than 1, such as 0 or a stray 3, reads as not used.
        if(getITEM2_KBN() == 1){
            return true;
        }
        return false;
    }
    
    /**
     * 識別項目2区分を設定します。
     * @param item2_kbn 識別項目2区分
     */
    public void setITEM2_KBN(int item2_kbn) {
        // No range check, so values outside 0 and 1 are kept and later read as off.
        this.iTEM2_KBN = item2_kbn;
    }
    
    /**
     * 識別項目3区分を設定します。
     * @param item3_kbn 識別項目3区分を使用するか
     */
    public void setITEM3_KBN_BLN(boolean item3_kbn) {
        // The parameter is a yes/no choice, stored as 1 for true and 0 for false.
        if(item3_kbn){
            this.iTEM3_KBN = 1;
        }else{
            this.iTEM3_KBN = 0;       
            }
    }
    
    /**
     * 識別項目3区分を取得します。
     * @return 識別項目3区分
     */
    public int getITEM3_KBN() {
        // Returns the raw stored number, which may be any int written through setITEM3_KBN.
        return iTEM3_KBN;
    }
    
    /**
     * 識別項目3区分の表示文字を取得します。
     * @return 識別項目3区分の表示文字
     */
    public String getITEM3_KBN_CHAR(){
        // Uses the same equals-1 rule as the other items, via isItem3Use.
        if(isItem3Use()){
            return "必須";
        }
        return "任意";
    }
    
    public boolean isItem3Use(){
        // A default-constructed record has 0 here, so item 3 reads as optional until set.
        if(getITEM3_KBN() == 1){
            return true;
        }
        return false;
    }
    
    /**
     * 識別項目3区分を設定します。
     * @param item3_kbn 識別項目3区分
     */
    public void setITEM3_KBN(int item3_kbn) {
        // Accepts any int; only 1 switches the item to required in the readers above.
        this.iTEM3_KBN = item3_kbn;
    }
    
    /**
     * 識別項目4区分を取得します。
     * @return 識別項目4区分
     */
    public int getITEM4_KBN() {
        // Raw flag for item 4, unconverted.
        return iTEM4_KBN;
    }
    
    /**
     * 識別項目4区分の表示文字を取得します。
     * @return 識別項目4区分の表示文字
     */
    public String getITEM4_KBN_CHAR(){
        // Label text comes from isItem4Use, so "必須" appears only when the flag is exactly 1.
        if(isItem4Use()){
            return "必須";
        }
        return "任意";
    }
    
    public boolean isItem4Use(){
        // Same strict comparison as items 1 to 3.
        if(getITEM4_KBN() == 1){
            return true;
        }
        return false;
    }
    
    /**
     * 識別項目4区分を設定します。
     * @param item4_kbn 識別項目4区分
     */
    public void setITEM4_KBN(int item4_kbn) {
        // Stores the given int as is; see isItem4Use for how it is read.
        this.iTEM4_KBN = item4_kbn;
    }
    
    public void setITEM4_KBN_BLN(boolean item4_kbn) {
        // true gives 1 and false gives 0, written straight to the field.
        if(item4_kbn){
            this.iTEM4_KBN = 1;
        }else{
            this.iTEM4_KBN = 0;       
            }
    }
    
    /**
     * 識別項目1を取得します。
     * @return 識別項目1
     */
    public String getITEM1_NAME() {
        // Item names are kept apart from the item flags. Nothing here clears a name when its flag
        // is 0, or requires a name when the flag is 1.
        return iTEM1_NAME;
    }
    
    /**
     * 識別項目1を設定します。
     * @param item1_name 識別項目1
     */
    public void setITEM1_NAME(String item1_name) {
        // Stored as given; null is allowed and is the initial value.
        this.iTEM1_NAME = item1_name;
    }
    
    /**
     * 識別項目2を取得します。
     * @return 識別項目2
     */
    public String getITEM2_NAME() {
        // Independent of iTEM2_KBN, just as for item 1.
        return iTEM2_NAME;
    }
    
    /**
     * 識別項目2を設定します。
     * @param item2_name 識別項目2
     */
    public void setITEM2_NAME(String item2_name) {
        this.iTEM2_NAME = item2_name;
    }
    
    /**
     * 識別項目3を取得します。
     * @return 識別項目3
     */
    public String getITEM3_NAME() {
        // Independent of iTEM3_KBN; may be null.
        return iTEM3_NAME;
    }
    
    /**
     * 識別項目3を設定します。
     * @param item3_name 識別項目3
     */
    public void setITEM3_NAME(String item3_name) {
        this.iTEM3_NAME = item3_name;
    }
    
    /**
     * 識別項目4名称を取得します。
     * @return 識別項目4
     */
    public String getITEM4_NAME() {
        // Independent of iTEM4_KBN; may be null.
        return iTEM4_NAME;
    }
    
    /**
     * 識別項目4名称を設定します。
     * @param item4_name 識別項目4
     */
    public void setITEM4_NAME(String item4_name) {
        this.iTEM4_NAME = item4_name;
    }
    
    /**
     * 資産区分を取得します。
     * @return 資産区分
     */
    public int getASSETTYPE() {
        // Raw code that getASSETTYPE_CHAR compares against the FaConst asset-type constants.
        return aSSETTYPE;
    }
    
    /**
     * 資産区分の表示文字を取得します。
     * @return 資産区分の表示文字
     */
    public String getASSETTYPE_CHAR(){
        // Only two codes have labels: the FaConst depreciable constant and the non-depreciable
        // constant. The checks run in that order.
        if(getASSETTYPE() == FaConst.ASSET_TYPE_DEPR){
            return "償却可能資産";
        }else if(getASSETTYPE() == FaConst.ASSET_TYPE_NOT_DEPR){
            return "非償却資産";
        }
        // Any other code, including an unset 0 unless a constant happens to equal it, yields null
        // rather than a fallback text. Callers that display this label have to handle null, unlike
        // getKEITAI_CHAR, which returns "その他".
        return null;
    } 

    /**
     * 資産区分を設定します。
     * @param assettype 資産区分
     */
    public void setASSETTYPE(int assettype) {
        // No check against the FaConst values, so an unmatched code makes getASSETTYPE_CHAR return
        // null.
        this.aSSETTYPE = assettype;
    }

    /**
     * 資本ボリューム（資産区分資本）リストを取得します。
     * @return 資本ボリューム（資産区分資本）リスト
     */
    public List<FaAssetKindBookMst> getAssetKindBookList() {
        // Returns the stored list object itself, which is null until setAssetKindBookList is
        // called.
        return assetKindBookList;
    }

    /**
     * 資本ボリューム（資産区分資本情報）オブジェクトを取得します。<br>
     * 帳簿番号を元に取得します。
     * @param bookNo 帳簿番号
     * @return 資本ボリューム（資産区分資本）オブジェクト
     */
    public FaAssetKindBookMst getAssetKindBookByBookNo(int bookNo) {

        // With no list set there is nothing to search, so the lookup reports not found as null
        // instead of failing on the loop.
        if (this.assetKindBookList == null) {
            return null;
        }

        // Linear scan in list order. An empty list also ends in null. A null element would throw a
        // NullPointerException when getBOOK_NO is called on it.
        for (FaAssetKindBookMst assetKindBookMst : this.assetKindBookList) {

            // Returns the first element whose book number matches, so with duplicates the earlier
            // entry wins. For example, with entries numbered 1 and 2, bookNo 2 returns the second,
            // and bookNo 3 falls through to null.
            if (assetKindBookMst.getBOOK_NO() == bookNo) {
                return assetKindBookMst;
            }
        }

        return null;
    }

    /**
     * 資本ボリューム（資産区分資本）リストを設定します。
     * @param assetKindBookList 資本ボリューム（資産区分資本）リスト
     */
    public void setAssetKindBookList(List<FaAssetKindBookMst> assetKindBookList) {
        // Keeps the caller's list object, not a copy, so later changes to that list are seen by
        // getAssetKindBookByBookNo and getAssetKindBookList.
        this.assetKindBookList = assetKindBookList;
    }

    public int getSINKOKUKBN() {
        // Raw flag; 1 means the record is declared (申告する), and the readers below treat every other
        // value as not declared.
        return this.sINKOKUKBN;
    }

    public String getSINKOKUKBN_CHAR() {

        // Only 1 gives "申告する". Any other value, including the default 0, gives "申告しない".
        if (getSINKOKUKBN() == 1) {
            return "申告する";
        }

        return "申告しない";
    }

    public boolean isSinkokuUse() {

        // Same equals-1 rule as getSINKOKUKBN_CHAR, so the boolean and the label stay consistent.
        if (getSINKOKUKBN() == 1) {
            return true;
        }

        return false;
    }

    public void setSINKOKUKBN(int sinkokukbn) {
        // Accepts any int without validation.
        this.sINKOKUKBN = sinkokukbn;
    }

    public void setSINKOKUKBN_BLN(boolean sinkokukbn) {
        // Unlike the item flag setters, this boolean form routes through setSINKOKUKBN, so any
        // behaviour added to that setter also applies here. true maps to 1 and false to 0.
        if (sinkokukbn) {
            setSINKOKUKBN(1);
        } else {
            setSINKOKUKBN(0);
        }
    }

    public int getDEPR_KIND() {
        // Raw code matched by getDEPR_KIND_CHAR against six FaConst depreciable-asset kinds.
        return this.dEPR_KIND;
    }

    public String getDEPR_KIND_CHAR() {

        // Compares the code against the FaConst kinds one after another and returns the label of
        // the first match. The getter is re-read for each comparison, but the field cannot change
        // between them within this method.
        if (getDEPR_KIND() == FaConst.DEPR_KIND_STRUCTURE) {
            // 構築物
            return "構築物";
        } else if (getDEPR_KIND() == FaConst.DEPR_KIND_MACHINE) {
            // 機械及び、装置
            return "機械及び装置";
        } else if (getDEPR_KIND() == FaConst.DEPR_KIND_SHIP) {
            // 船舶
            return "船舶";
        } else if (getDEPR_KIND() == FaConst.DEPR_KIND_AIRPLANE) {
            // 航空機
            return "航空機";
        } else if (getDEPR_KIND() == FaConst.DEPR_KIND_VEHICLE) {
            // 車両及び、運搬具
            return "車両及び運搬具";
        } else if (getDEPR_KIND() == FaConst.DEPR_KIND_TOOL) {
            // 工具、器具及び、備品
            return "工具、器具及び備品";
        }

        // A code that matches none of the six constants gets no label; null is returned, not a
        // default text.
        return null;
    }


    public void setDEPR_KIND(int depr_kind) {
        // Stored without checking it against the FaConst kinds, so getDEPR_KIND_CHAR returns null
        // for unmatched values.
        this.dEPR_KIND = depr_kind;
    }

    public int getSUU_CHK() {
        // Raw quantity-check flag; 1 means a quantity is required.
        return this.sUU_CHK;
    }

    public String getSUU_CHK_CHAR() {

        // "数量必要" only for exactly 1; all other values give "数量不要".
        if (getSUU_CHK() == 1) {
            return "数量必要";
        }
        
        return "数量不要";
    }

    public boolean isSuuUse() {

        // Same equals-1 rule as the label above.
        if (getSUU_CHK() == 1) {
            return true;
        }

        return false;
    }


    public void setSUU_CHK(int suu_chk) {
        // Any int is kept; values other than 1 read as quantity not required.
        this.sUU_CHK = suu_chk;
    }

    public void setSUU_CHK_BLN(boolean suu_chk) {
        // Goes through setSUU_CHK, as setSINKOKUKBN_BLN does, mapping true to 1 and false to 0.
        if (suu_chk) {
            setSUU_CHK(1);
        } else {
            setSUU_CHK(0);
        }
    }

    public String getUNIT_NAME() {
        // The unit short name is stored separately from sUU_CHK; switching the quantity flag off
        // does not clear it.
        return this.uNIT_NAME;
    }

    public void setUNIT_NAME(String unit_name) {
        // Stored as given; null is allowed.
        this.uNIT_NAME = unit_name;
    }

    public int getKEITAI() {
        // Raw form code read by getKEITAI_CHAR.
        return this.kEITAI;
    }

    public String getKEITAI_CHAR() {

        // Two FaConst codes get specific labels: tangible (有形) first, then intangible (無形).
        if (getKEITAI() == FaConst.KEITAI_YUKEI) {
            // 有形固定資産
            return "有形固定資産";
        } else if (getKEITAI() == FaConst.KEITAI_MUKEI) {
            // 無形固定資産
            return "無形固定資産";
        }

        // Every other code, including an unset 0 unless it equals one of the constants, falls back
        // to "その他". So this label is never null, unlike the asset-type and depreciation-kind
        // labels.
        return "その他";

    }

    public void setKEITAI(int keitai) {
        // No validation; unmatched values display as "その他".
        this.kEITAI = keitai;
    }

    /**
     * 有効開始日を取得します。
     * @return 有効開始日
     */
    public Date getSTR_DATE() {
        // Returns the stored Date object, null until set.
        return this.sTR_DATE;
    }

    /**
     * 有効開始日を設定します。
     * @param str_date 有効開始日
     */
    public void setSTR_DATE(Date str_date) {
        // Kept as given. This class enforces no ordering between the start and end dates.
        this.sTR_DATE = str_date;
    }

    /**
     * 有効終了日を取得します。
     * @return 有効終了日
     */
    public Date getEND_DATE() {
        // Null until set; no comparison with sTR_DATE happens here.
        return this.eND_DATE;
    }

    /**
     * 有効終了日を設定します。
     * @param end_date 有効終了日
     */
    public void setEND_DATE(Date end_date) {
        // Stored unchanged, including null.
        this.eND_DATE = end_date;
    }

    /**
     * 登録日付を取得します。
     * @return 登録日付
     */
    public Date getINP_DATE() {
        // Input date, returned as stored.
        return this.iNP_DATE;
    }

    /**
     * 登録日付を設定します。
     * @param inp_date 登録日付
     */
    public void setINP_DATE(Date inp_date) {
        // Stored as given; nothing here sets it automatically.
        this.iNP_DATE = inp_date;
    }

    /**
     * プログラムIDを取得します。
     * @return プログラムID
     */
    public String getPRG_ID() {
        // Returned as stored; null until set.
        return this.pRG_ID;
    }

    /**
     * プログラムIDを設定します。
     * @param prg_id プログラムID
     */
    public void setPRG_ID(String prg_id) {
        // Kept without checks.
        this.pRG_ID = prg_id;
    }

    /**
     * 更新日付を取得します。
     * @return 更新日付
     */
    public Date getUPD_DATE() {
        // Update date, returned as stored.
        return this.uPD_DATE;
    }

    /**
     * 更新日付を設定します。
     * @param upd_date 更新日付
     */
    public void setUPD_DATE(Date upd_date) {
        // Stored as given; nothing here refreshes it when other fields change.
        this.uPD_DATE = upd_date;
    }

    /**
     * ユーザIDを取得します。
     * @return ユーザID
     */
    public String getUSR_ID() {
        // Null until set.
        return this.uSR_ID;
    }

    /**
     * ユーザIDを設定します。
     * @param usr_id ユーザID
     */
    public void setUSR_ID(String usr_id) {
        // Kept without checks.
        this.uSR_ID = usr_id;
    }

    /**
     * The 売却益 group: three code fields (KMK, HKM, UKM) and three matching NAMES fields. The
     * accessors in this part of the class run in alphabetical order rather than field order, so
     * one group's six pairs are spread apart.
     */
    public String getBAI_EKI_HKM_CODE() {
        return this.bAI_EKI_HKM_CODE;
    }

    /**
     * Each setter writes one field only. A code and its NAMES partner are not kept in step, so
     * callers set both.
     */
    public void setBAI_EKI_HKM_CODE(String bai_eki_hkm_code) {
        this.bAI_EKI_HKM_CODE = bai_eki_hkm_code;
    }

    public String getBAI_EKI_HKM_NAMES() {
        return this.bAI_EKI_HKM_NAMES;
    }

    public void setBAI_EKI_HKM_NAMES(String bai_eki_hkm_names) {
        this.bAI_EKI_HKM_NAMES = bai_eki_hkm_names;
    }

    public String getBAI_EKI_KMK_CODE() {
        return this.bAI_EKI_KMK_CODE;
    }

    public void setBAI_EKI_KMK_CODE(String bai_eki_kmk_code) {
        this.bAI_EKI_KMK_CODE = bai_eki_kmk_code;
    }

    public String getBAI_EKI_KMK_NAMES() {
        return this.bAI_EKI_KMK_NAMES;
    }

    public void setBAI_EKI_KMK_NAMES(String bai_eki_kmk_names) {
        this.bAI_EKI_KMK_NAMES = bai_eki_kmk_names;
    }

    public String getBAI_EKI_UKM_CODE() {
        return this.bAI_EKI_UKM_CODE;
    }

    public void setBAI_EKI_UKM_CODE(String bai_eki_ukm_code) {
        this.bAI_EKI_UKM_CODE = bai_eki_ukm_code;
    }

    public String getBAI_EKI_UKM_NAMES() {
        return this.bAI_EKI_UKM_NAMES;
    }

    public void setBAI_EKI_UKM_NAMES(String bai_eki_ukm_names) {
        this.bAI_EKI_UKM_NAMES = bai_eki_ukm_names;
    }

    /**
     * The 売却 group uses the same six-field pattern, plain get and set with no derivation.
     */
    public String getBAI_HKM_CODE() {
        return this.bAI_HKM_CODE;
    }

    public void setBAI_HKM_CODE(String bai_hkm_code) {
        this.bAI_HKM_CODE = bai_hkm_code;
    }

    public String getBAI_HKM_NAMES() {
        return this.bAI_HKM_NAMES;
    }

    public void setBAI_HKM_NAMES(String bai_hkm_names) {
        this.bAI_HKM_NAMES = bai_hkm_names;
    }

    public String getBAI_KMK_CODE() {
        return this.bAI_KMK_CODE;
    }

    /**
     * Changing the code leaves bAI_KMK_NAMES as it was.
     */
    public void setBAI_KMK_CODE(String bai_kmk_code) {
        this.bAI_KMK_CODE = bai_kmk_code;
    }

    public String getBAI_KMK_NAMES() {
        return this.bAI_KMK_NAMES;
    }

    public void setBAI_KMK_NAMES(String bai_kmk_names) {
        this.bAI_KMK_NAMES = bai_kmk_names;
    }

    /**
     * The 売却損 group follows the same layout; all six fields start null.
     */
    public String getBAI_SON_HKM_CODE() {
        return this.bAI_SON_HKM_CODE;
    }

    public void setBAI_SON_HKM_CODE(String bai_son_hkm_code) {
        this.bAI_SON_HKM_CODE = bai_son_hkm_code;
    }

    public String getBAI_SON_HKM_NAMES() {
        return this.bAI_SON_HKM_NAMES;
    }

    public void setBAI_SON_HKM_NAMES(String bai_son_hkm_names) {
        this.bAI_SON_HKM_NAMES = bai_son_hkm_names;
    }

    public String getBAI_SON_KMK_CODE() {
        return this.bAI_SON_KMK_CODE;
    }

    /**
     * Only the code field is written; the short name is set separately through
     * setBAI_SON_KMK_NAMES.
     */
    public void setBAI_SON_KMK_CODE(String bai_son_kmk_code) {
        this.bAI_SON_KMK_CODE = bai_son_kmk_code;
    }

    public String getBAI_SON_KMK_NAMES() {
        return this.bAI_SON_KMK_NAMES;
    }

    public void setBAI_SON_KMK_NAMES(String bai_son_kmk_names) {
        this.bAI_SON_KMK_NAMES = bai_son_kmk_names;
    }

    public String getBAI_SON_UKM_CODE() {
        return this.bAI_SON_UKM_CODE;
    }

    public void setBAI_SON_UKM_CODE(String bai_son_ukm_code) {
        this.bAI_SON_UKM_CODE = bai_son_ukm_code;
    }

    public String getBAI_SON_UKM_NAMES() {
        return this.bAI_SON_UKM_NAMES;
    }

    public void setBAI_SON_UKM_NAMES(String bai_son_ukm_names) {
        this.bAI_SON_UKM_NAMES = bai_son_ukm_names;
    }

    public String getBAI_UKM_CODE() {
        return this.bAI_UKM_CODE;
    }

    public void setBAI_UKM_CODE(String bai_ukm_code) {
        this.bAI_UKM_CODE = bai_ukm_code;
    }

    public String getBAI_UKM_NAMES() {
        return this.bAI_UKM_NAMES;
    }

    public void setBAI_UKM_NAMES(String bai_ukm_names) {
        this.bAI_UKM_NAMES = bai_ukm_names;
    }

    /**
     * The 原価 group: three codes and three short names, each an independent field.
     */
    public String getGENKA_HKM_CODE() {
        return this.gENKA_HKM_CODE;
    }

    public void setGENKA_HKM_CODE(String genka_hkm_code) {
        this.gENKA_HKM_CODE = genka_hkm_code;
    }

    public String getGENKA_HKM_NAMES() {
        return this.gENKA_HKM_NAMES;
    }

    public void setGENKA_HKM_NAMES(String genka_hkm_names) {
        this.gENKA_HKM_NAMES = genka_hkm_names;
    }

    public String getGENKA_KMK_CODE() {
        return this.gENKA_KMK_CODE;
    }

    /**
     * The code is stored as given, with no lookup of the matching name.
     */
    public void setGENKA_KMK_CODE(String genka_kmk_code) {
        this.gENKA_KMK_CODE = genka_kmk_code;
    }

    public String getGENKA_KMK_NAMES() {
        return this.gENKA_KMK_NAMES;
    }

    public void setGENKA_KMK_NAMES(String genka_kmk_names) {
        this.gENKA_KMK_NAMES = genka_kmk_names;
    }

    public String getGENKA_UKM_CODE() {
        return this.gENKA_UKM_CODE;
    }

    public void setGENKA_UKM_CODE(String genka_ukm_code) {
        this.gENKA_UKM_CODE = genka_ukm_code;
    }

    public String getGENKA_UKM_NAMES() {
        return this.gENKA_UKM_NAMES;
    }

    public void setGENKA_UKM_NAMES(String genka_ukm_names) {
        this.gENKA_UKM_NAMES = genka_ukm_names;
    }

    /**
     * The 減損相手 (counter) group is distinct from the 減損 group below; the two sets of fields are not
     * linked here.
     */
    public String getGENSON_AIT_HKM_CODE() {
        return this.gENSON_AIT_HKM_CODE;
    }

    public void setGENSON_AIT_HKM_CODE(String genson_ait_hkm_code) {
        this.gENSON_AIT_HKM_CODE = genson_ait_hkm_code;
    }

    public String getGENSON_AIT_HKM_NAMES() {
        return this.gENSON_AIT_HKM_NAMES;
    }

    public void setGENSON_AIT_HKM_NAMES(String genson_ait_hkm_names) {
        this.gENSON_AIT_HKM_NAMES = genson_ait_hkm_names;
    }

    public String getGENSON_AIT_KMK_CODE() {
        return this.gENSON_AIT_KMK_CODE;
    }

    /**
     * Writes only gENSON_AIT_KMK_CODE.
     */
    public void setGENSON_AIT_KMK_CODE(String genson_ait_kmk_code) {
        this.gENSON_AIT_KMK_CODE = genson_ait_kmk_code;
    }

    public String getGENSON_AIT_KMK_NAMES() {
        return this.gENSON_AIT_KMK_NAMES;
    }

    public void setGENSON_AIT_KMK_NAMES(String genson_ait_kmk_names) {
        this.gENSON_AIT_KMK_NAMES = genson_ait_kmk_names;
    }

    public String getGENSON_AIT_UKM_CODE() {
        return this.gENSON_AIT_UKM_CODE;
    }

    public void setGENSON_AIT_UKM_CODE(String genson_ait_ukm_code) {
        this.gENSON_AIT_UKM_CODE = genson_ait_ukm_code;
    }

    public String getGENSON_AIT_UKM_NAMES() {
        return this.gENSON_AIT_UKM_NAMES;
    }

    public void setGENSON_AIT_UKM_NAMES(String genson_ait_ukm_names) {
        this.gENSON_AIT_UKM_NAMES = genson_ait_ukm_names;
    }

    /**
     * The 減損 group itself; setting these does not touch the 減損相手 fields.
     */
    public String getGENSON_HKM_CODE() {
        return this.gENSON_HKM_CODE;
    }

    public void setGENSON_HKM_CODE(String genson_hkm_code) {
        this.gENSON_HKM_CODE = genson_hkm_code;
    }

    public String getGENSON_HKM_NAMES() {
        return this.gENSON_HKM_NAMES;
    }

    public void setGENSON_HKM_NAMES(String genson_hkm_names) {
        this.gENSON_HKM_NAMES = genson_hkm_names;
    }

    public String getGENSON_KMK_CODE() {
        return this.gENSON_KMK_CODE;
    }

    /**
     * Code only; gENSON_KMK_NAMES stays unchanged.
     */
    public void setGENSON_KMK_CODE(String genson_kmk_code) {
        this.gENSON_KMK_CODE = genson_kmk_code;
    }

    public String getGENSON_KMK_NAMES() {
        return this.gENSON_KMK_NAMES;
    }

    public void setGENSON_KMK_NAMES(String genson_kmk_names) {
        this.gENSON_KMK_NAMES = genson_kmk_names;
    }

    public String getGENSON_UKM_CODE() {
        return this.gENSON_UKM_CODE;
    }

    public void setGENSON_UKM_CODE(String genson_ukm_code) {
        this.gENSON_UKM_CODE = genson_ukm_code;
    }

    public String getGENSON_UKM_NAMES() {
        return this.gENSON_UKM_NAMES;
    }

    public void setGENSON_UKM_NAMES(String genson_ukm_names) {
        this.gENSON_UKM_NAMES = genson_ukm_names;
    }

    /**
     * The 除却 group, six independent String fields that start null.
     */
    public String getJYO_HKM_CODE() {
        return this.jYO_HKM_CODE;
    }

    public void setJYO_HKM_CODE(String jyo_hkm_code) {
        this.jYO_HKM_CODE = jyo_hkm_code;
    }

    public String getJYO_HKM_NAMES() {
        return this.jYO_HKM_NAMES;
    }

    public void setJYO_HKM_NAMES(String jyo_hkm_names) {
        this.jYO_HKM_NAMES = jyo_hkm_names;
    }

    public String getJYO_KMK_CODE() {
        return this.jYO_KMK_CODE;
    }

    /**
     * Stored as given, with no cross-check against the HKM or UKM codes.
     */
    public void setJYO_KMK_CODE(String jyo_kmk_code) {
        this.jYO_KMK_CODE = jyo_kmk_code;
    }

    public String getJYO_KMK_NAMES() {
        return this.jYO_KMK_NAMES;
    }

    public void setJYO_KMK_NAMES(String jyo_kmk_names) {
        this.jYO_KMK_NAMES = jyo_kmk_names;
    }

    public String getJYO_UKM_CODE() {
        return this.jYO_UKM_CODE;
    }

    public void setJYO_UKM_CODE(String jyo_ukm_code) {
        this.jYO_UKM_CODE = jyo_ukm_code;
    }

    public String getJYO_UKM_NAMES() {
        return this.jYO_UKM_NAMES;
    }

    public void setJYO_UKM_NAMES(String jyo_ukm_names) {
        this.jYO_UKM_NAMES = jyo_ukm_names;
    }

    /**
     * The 仮払 group, the same code-plus-short-name pattern.
     */
    public String getKARI_HKM_CODE() {
        return this.kARI_HKM_CODE;
    }

    public void setKARI_HKM_CODE(String kari_hkm_code) {
        this.kARI_HKM_CODE = kari_hkm_code;
    }

    public String getKARI_HKM_NAMES() {
        return this.kARI_HKM_NAMES;
    }

    public void setKARI_HKM_NAMES(String kari_hkm_names) {
        this.kARI_HKM_NAMES = kari_hkm_names;
    }

    public String getKARI_KMK_CODE() {
        return this.kARI_KMK_CODE;
    }

    /**
     * Only the KMK code is written here.
     */
    public void setKARI_KMK_CODE(String kari_kmk_code) {
        this.kARI_KMK_CODE = kari_kmk_code;
    }

    public String getKARI_KMK_NAMES() {
        return this.kARI_KMK_NAMES;
    }

    public void setKARI_KMK_NAMES(String kari_kmk_names) {
        this.kARI_KMK_NAMES = kari_kmk_names;
    }

    public String getKARI_UKM_CODE() {
        return this.kARI_UKM_CODE;
    }

    public void setKARI_UKM_CODE(String kari_ukm_code) {
        this.kARI_UKM_CODE = kari_ukm_code;
    }

    public String getKARI_UKM_NAMES() {
        return this.kARI_UKM_NAMES;
    }

    public void setKARI_UKM_NAMES(String kari_ukm_names) {
        this.kARI_UKM_NAMES = kari_ukm_names;
    }

    /**
     * The 固定資産計上 group, listed first among the field declarations but accessed here in
     * alphabetical position.
     */
    public String getKOS_HKM_CODE() {
        return this.kOS_HKM_CODE;
    }

    public void setKOS_HKM_CODE(String kos_hkm_code) {
        this.kOS_HKM_CODE = kos_hkm_code;
    }

    public String getKOS_HKM_NAMES() {
        return this.kOS_HKM_NAMES;
    }

    public void setKOS_HKM_NAMES(String kos_hkm_names) {
        this.kOS_HKM_NAMES = kos_hkm_names;
    }

    public String getKOS_KMK_CODE() {
        return this.kOS_KMK_CODE;
    }

    /**
     * The code is stored without updating kOS_KMK_NAMES.
     */
    public void setKOS_KMK_CODE(String kos_kmk_code) {
        this.kOS_KMK_CODE = kos_kmk_code;
    }

    public String getKOS_KMK_NAMES() {
        return this.kOS_KMK_NAMES;
    }

    public void setKOS_KMK_NAMES(String kos_kmk_names) {
        this.kOS_KMK_NAMES = kos_kmk_names;
    }

    public String getKOS_UKM_CODE() {
        return this.kOS_UKM_CODE;
    }

    public void setKOS_UKM_CODE(String kos_ukm_code) {
        this.kOS_UKM_CODE = kos_ukm_code;
    }

    public String getKOS_UKM_NAMES() {
        return this.kOS_UKM_NAMES;
    }

    public void setKOS_UKM_NAMES(String kos_ukm_names) {
        this.kOS_UKM_NAMES = kos_ukm_names;
    }

    /**
     * The 償却 group, the last of the ten groups; its accessors close the class.
     */
    public String getSYOU_HKM_CODE() {
        return this.sYOU_HKM_CODE;
    }

    public void setSYOU_HKM_CODE(String syou_hkm_code) {
        this.sYOU_HKM_CODE = syou_hkm_code;
    }

    public String getSYOU_HKM_NAMES() {
        return this.sYOU_HKM_NAMES;
    }

    public void setSYOU_HKM_NAMES(String syou_hkm_names) {
        this.sYOU_HKM_NAMES = syou_hkm_names;
    }

    public String getSYOU_KMK_CODE() {
        return this.sYOU_KMK_CODE;
    }

    /**
     * Only sYOU_KMK_CODE changes; set sYOU_KMK_NAMES separately if the name is shown.
     */
    public void setSYOU_KMK_CODE(String syou_kmk_code) {
        this.sYOU_KMK_CODE = syou_kmk_code;
    }

    public String getSYOU_KMK_NAMES() {
        return this.sYOU_KMK_NAMES;
    }

    public void setSYOU_KMK_NAMES(String syou_kmk_names) {
        this.sYOU_KMK_NAMES = syou_kmk_names;
    }

    public String getSYOU_UKM_CODE() {
        return this.sYOU_UKM_CODE;
    }

    public void setSYOU_UKM_CODE(String syou_ukm_code) {
        this.sYOU_UKM_CODE = syou_ukm_code;
    }

    public String getSYOU_UKM_NAMES() {
        return this.sYOU_UKM_NAMES;
    }

    /**
     * Stored as given, null allowed, like every other short-name field in the groups above.
     */
    public void setSYOU_UKM_NAMES(String syou_ukm_names) {
        this.sYOU_UKM_NAMES = syou_ukm_names;
    }
}
