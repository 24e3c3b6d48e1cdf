/*
 * Declares data access for PC_IF_SWK_DAT rows: a fetch by company code, an insert, and two
 * deletes, where each _ARGS string lists a method's parameter names in call order.
 */
package jp.co.zaltefen.trans.account.pc.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_IF_SWK_DAT;

public interface PC_IF_SWK_DATDao {

    /** BEANクラス */
    public static final Class BEAN = PC_IF_SWK_DAT.class;

    /** PK検索（画面使用例：会社情報） */
    public static final String getPC_IF_SWK_DATByKaicode_ARGS = "KAI_CODE";

    /** 範囲削除 */
    public static final String deleteInfo_ARGS = "kaiCode, swkNendo, swkUkeDate";

    /** 範囲削除 */
    public static final String deletePcIfSwkDatnendo_ARGS = "swkNendo, loginKaiCode, inpKbn";

    public List getAllPC_CFL_MST();

    /**
     * @param kaiCode
     * @return 伝票取込情報
     */
    public PC_IF_SWK_DAT getPC_IF_SWK_DATByKaicode(String kaiCode);

    public void insert(PC_IF_SWK_DAT pcIfSwkDat);

    public void deleteInfo(String kaiCode, int swkNendo, Date swkUkeDate);

    /**
     * Takes the year as a String, unlike deleteInfo's int, and its parameters follow the order in
     * deletePcIfSwkDatnendo_ARGS.
     */
    public void deletePcIfSwkDatnendo(String swkNendo, String loginKaiCode, int inpKbn);
}
