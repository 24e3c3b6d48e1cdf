/*
 * Declares the operations on BG_ZAN_HDR rows. getLumpRefer and getHeaderRefer return lists for a
 * company code, year and bgSyuCode, and delete uses those same three values. insert and update
 * each take a whole header.
 */
package jp.co.zaltefen.trans.account.bg.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN_HDR;

public interface BG_ZAN_HDRDao {

    public static final Class<BG_ZAN_HDR> BEAN = BG_ZAN_HDR.class;

    public static final String getRangeRefer_ARGS = " param";

    /**
     * Returns one header, not a list, unlike the other two reads.
     */
    public BG_ZAN_HDR getRangeRefer(BGDataParam param);

    public static final String getLumpRefer_ARGS = " CompanyCode, strYear, bgSyuCode";

    public List<BG_ZAN_HDR> getLumpRefer(final String CompanyCode, final String strYear, final String bgSyuCode);

    public static final String getHeaderRefer_ARGS = "CompanyCode,strYear,bgSyuCode";

    public List<BG_ZAN_HDR> getHeaderRefer(String companyCode, String strYear, String bgSyuCode);

    public static final String delete_ARGS = "  CompanyCode,  strYear, bgSyuCode";

    public void delete(String CompanyCode, String strYear, String bgSyuCode);

    public static final String insert_ARGS = " zanHdr";

    public void insert(BG_ZAN_HDR zanHdr);

    public static final String update_ARGS = " zanHdr";

    public void update(BG_ZAN_HDR zanHdr);

}
