/*
 * Declares reads, deletes and inserts on BG_ZAN rows. Range and individual reads are filtered by a
 * BGDataParam, while the lump read is filtered by a BG_ZAN_HDR. deleteLump removes rows by
 * companyCode, strYear and bgSyuCode, and delete removes them by a BGDataParam.
 */
package jp.co.zaltefen.trans.account.bg.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN_HDR;

public interface BG_ZANDao {

    public static final Class<BG_ZAN> BEAN = BG_ZAN.class;

    public static final String getRangeRefer_ARGS = "param";

    public List<BG_ZAN> getRangeRefer(BGDataParam param);

    public static final String getLumpRefer_ARGS = "param";

    public List<BG_ZAN> getLumpRefer(BG_ZAN_HDR param);

    public static final String getIndividualRefer_ARGS = " param";

    public List<BG_ZAN> getIndividualRefer(BGDataParam param);

    public static final String deleteLump_ARGS = " CompanyCode, strYear, bgSyuCode";

    /**
     * Takes the same three keys, in the same order, as BG_ZAN_HDRDao.delete.
     */
    public void deleteLump(String companyCode, String strYear, String bgSyuCode);

    public static final String delete_ARGS = " param";

    public void delete(BGDataParam param);

    public static final String insert_ARGS = " zan";

    public void insert(BG_ZAN zan);

}
