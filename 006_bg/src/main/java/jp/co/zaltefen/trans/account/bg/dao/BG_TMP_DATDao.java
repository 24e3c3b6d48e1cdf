/*
 * Declares the operations on BG_TMP_DAT rows: insert one entity, list the rows for one kaiCode and
 * file name, and delete either one file's rows or the rows of a list of file names.
 */
package jp.co.zaltefen.trans.account.bg.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BG_TMP_DAT;

public interface BG_TMP_DATDao {

    public static final Class<BG_TMP_DAT> BEAN = BG_TMP_DAT.class;

    public static final String getBG_TMP_DATByKaicodeFileName_ARGS = "kaiCode, fileName";

    List<BG_TMP_DAT> getBG_TMP_DATByKaicodeFileName(String kaiCode, String fileName);

    public static final String deleteByParam_ARGS = "kaiCode, fileName";

    public static final String deleteByParam_QUERY = "KAI_CODE = /*kaiCode*/ AND FILE_NAME IN /*fileName*/('', '')";

    void deleteByParam(String kaiCode, List<String> fileName);

    void insert(BG_TMP_DAT entity);

    public static final String delete_QUERY = "KAI_CODE= ? AND FILE_NAME = ?";

    void delete(String kaiCode, String fileName);

}
