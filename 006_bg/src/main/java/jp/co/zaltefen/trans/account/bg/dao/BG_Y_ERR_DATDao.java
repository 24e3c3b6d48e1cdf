/*
 * Declares insert, lookup and delete operations on BG_Y_ERR_DAT rows of one kaiCode; lookups
 * accept an array of file names and the bulk delete a list.
 */
package jp.co.zaltefen.trans.account.bg.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BG_Y_ERR_DAT;

public interface BG_Y_ERR_DATDao {

    public static final Class<BG_Y_ERR_DAT> BEAN = BG_Y_ERR_DAT.class;

    void insert(BG_Y_ERR_DAT bg_y_err_dat);

    public static final String getBG_Y_ERR_DATByKaicodefileName_ARGS = "kaiCode, fileName";

    List<BG_Y_ERR_DAT> getBG_Y_ERR_DATByKaicodefileName(String kaiCode, String[] fileName);

    public static final String deleteByParam_ARGS = "kaiCode, fileName";

    public static final String deleteByParam_QUERY = "KAI_CODE = /*kaiCode*/ AND FILE_NAME IN /*fileName*/('', '')";

    void deleteByParam(String kaiCode, List<String> fileName);

    /**
     * Removes the rows of exactly one file name; deleteByParam covers several files in one call.
     */
    public static final String delete_QUERY = "KAI_CODE = ? AND FILE_NAME = ?";

    void delete(String kaiCode, String fileName);

}
