/*
 * Declares insert, lookup and delete operations on BG_J_ERR_DAT rows, all selected by kaiCode
 * together with one or more file names.
 */
package jp.co.zaltefen.trans.account.bg.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BG_J_ERR_DAT;

public interface BG_J_ERR_DATDao {

    public static final Class<BG_J_ERR_DAT> BEAN = BG_J_ERR_DAT.class;

    void insert(BG_J_ERR_DAT bg_j_err_dat);

    public static final String getBG_J_ERR_DATByKaicodefileName_ARGS = "kaiCode, fileName";

    List<BG_J_ERR_DAT> getBG_J_ERR_DATByKaicodefileName(String kaiCode, String[] fileName);

    public static final String deleteByParam_ARGS = "kaiCode, fileName";

    /**
     * The IN condition is written against the fileName list argument, so one call covers every
     * listed file name for the given kaiCode.
     */
    public static final String deleteByParam_QUERY = "KAI_CODE = /*kaiCode*/ AND FILE_NAME IN /*fileName*/('', '')";

    void deleteByParam(String kaiCode, List<String> fileName);

    public static final String delete_QUERY = "KAI_CODE = ? AND FILE_NAME = ?";

    void delete(String kaiCode, String fileName);

}
