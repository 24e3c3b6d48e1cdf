package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.ConnectionBalance;

/**
 * 自動消込クラス
 */
public interface ConnectionBalanceDao {

    /** BEANクラス */
    public static final Class BEAN = ConnectionBalance.class;
    
    /** バインド:自動消込 */
    public static final String getAutomaticErasingList_ARGS =
        "comp, kind, year, month, comp1, comp2, itemCode, sort1, sort2, sort3";
	
    /** バインド:連結作業表 */
	public static final String getWorksheetList_ARGS = 
		"comp, year, month, comp1, comp2, kmkKind";
	
	/** バインド:補助項目連結作業表 */
    public static final String getWorksheetListWithSubItem_ARGS = 
        "comp, year, month, comp1, comp2, kmkKind";
	
	/** バインド:内訳項目連結作業表 */
    public static final String getWorksheetListWithBdItem_ARGS = 
        "comp, year, month, comp1, comp2, kmkKind";
	
    /**
     * 自動消込 SQL実行（List取得）
     * 
     * @param comp 会社コード
     * @param kind 外貨イエスno区分
     * @param year　年度
     * @param month 月
     * @param comp1　開始貸借組区分
     * @param comp2　終了貸借組区分
     * @param itemCode　科目コード
     * @param sort1　表示順1
     * @param sort2　表示順2
     * @param sort3　表示順3
     * @return　自動消込(List)
     */
    public List getAutomaticErasingList(String comp, int kind, int year, int month, String comp1, String comp2,String itemCode,String sort1,String sort2,String sort3);
    
    /**
     * 連結作業表 SQL実行
     * 
     * @param comp 会社コード
     * @param year 年度
     * @param month 月
     * @param comp1 開始組区分
     * @param comp2 終了組区分
     * @param kmkKind 科目区分
     * @return　連結作業表(List)
     */
    public List getWorksheetList(String comp, int year, int month, String comp1, String comp2, int kmkKind);
    
    /**
     * 補助項目連結作業表 SQL実行
     *
     * @param comp
     * @param year
     * @param month
     * @param comp1
     * @param comp2
     * @param kmkKind
     * @return　補助項目連結作業表(List)
     */
    public List getWorksheetListWithSubItem(String comp, int year, int month, String comp1, String comp2, int kmkKind);
    
    /**
     * 内訳項目連結作業表 SQL実行
     * 
     * @param comp
     * @param year
     * @param month
     * @param comp1
     * @param comp2
     * @param kmkKind
     * @return　内訳項目連結作業表(List)
     */
    public List getWorksheetListWithBdItem(String comp, int year, int month, String comp1, String comp2, int kmkKind);
}
