/*
 * Extends the parent payment data row with the shortened bank and branch names, and replaces the
 * inherited toObjectArray with its own ten-element list.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 入金データ一覧表兼口座再引当の行(入金データと銀行名)
 */
public class ArNyuDatBnkMstListDto extends AR_NYU_DATDto {

    /** シリアルバージョンUID */
    private static final long serialVersionUID = 1L;

    /** 銀行名(略) */
    private String bNK_NAME_S;

    /** 支店名(略) */
    private String bNK_STN_NAME_S;

    /**
     * @return 銀行名(略)
     */
    public String getBNK_NAME_S() {
        return bNK_NAME_S;
    }

    /**
     * @param bNK_NAME_S 銀行名(略)
     */
    public void setBNK_NAME_S(String bNK_NAME_S) {
        this.bNK_NAME_S = bNK_NAME_S;
    }

    /**
     * @return 支店名(略)
     */
    public String getBNK_STN_NAME_S() {
        return bNK_STN_NAME_S;
    }

    /**
     * @param bNK_STN_NAME_S 支店名(略)
     */
    public void setBNK_STN_NAME_S(String bNK_STN_NAME_S) {
        this.bNK_STN_NAME_S = bNK_STN_NAME_S;
    }

    /**
     * 入金銀行(銀行名 口座), 入金取込番号, 入金計上日, 入金行番号, 取込日, 入金額, 依頼人名, 例外区分(消込状態), 更新日の順
     *
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    @Override
    public List<Object> toObjectArray() {
        // The list is built from scratch rather than from the parent's list, so only these ten
        // values appear. The branch name field is held but not added.
        List<Object> list = new ArrayList<Object>();
        // Index 0 is this class's bank name and index 1 the parent's bank account code. The
        // remaining eight values come through inherited getters.
        list.add(bNK_NAME_S);
        list.add(getNYU_CBK_CODE());
        list.add(getNYU_UTK_NO());
        list.add(getNYU_KANJYO_DATE());
        list.add(getNYU_GYO_NO());
        list.add(getNYU_TORIKOMI_DATE());
        list.add(getNYU_KIN());
        list.add(getNYU_IRAI_NAME());
        list.add(getNYU_JOGAI_KBN());
        list.add(getUPD_DATE());
        return list;
    }

}
