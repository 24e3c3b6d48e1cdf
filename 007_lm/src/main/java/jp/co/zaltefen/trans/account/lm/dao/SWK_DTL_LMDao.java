package jp.co.zaltefen.trans.account.lm.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 仕訳内訳テーブルに対するDaoクラス
 */
public interface SWK_DTL_LMDao {

    /** エンティティクラス名称 */
    public static final Class BEAN = SWK_DTL.class;

    /**
     * @param kaiCode 会社コード
     * @param swkSeiNo 仕訳作成番号
     * @param dateFrom 日付(開始)
     * @param dateTo 日付(終了)
     * @return 仕訳金額合計
     */
    static final String getSumSwkKin_SQL = "SELECT SUM(SWK_KIN) SWK_KIN FROM SWK_DTL " +
        " WHERE KAI_CODE = ? AND SWK_SEI_NO = ? AND DEN_SYU_CODE = '90C' AND SWK_DEN_DATE BETWEEN ? AND ? AND SWK_DC_KBN = 0";
    /**
     * The four ? are filled in order: company, creation number, start date, end date. BETWEEN
     * includes both end dates. Only rows with DEN_SYU_CODE '90C' and SWK_DC_KBN 0 are summed. The
     * total arrives in the SWK_KIN property of a SWK_DTL, and a SQL SUM over no matching rows
     * gives NULL.
     */
    SWK_DTL getSumSwkKin(String kaiCode, String swkSeiNo,Date dateFrom,Date dateTo);
}
