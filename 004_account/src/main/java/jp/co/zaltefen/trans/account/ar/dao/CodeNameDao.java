package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.CodeNameDto;

/**
 * コード・名称 Dao Interfaceクラス
 */
public interface CodeNameDao {

    /** DTO */
    public static final Class BEAN = CodeNameDto.class;

    /** getTriCodeList()の第一変形更新処理の場合　*/
    public static final String getTriCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /** getTriCodeListByCondition()の第一引数の変形検索処理＜完全一致＞の場合　*/
    public static final String getTriCodeListByCondition_ARGS = "code,kaiCode";

    /** getCbkCodeList()の第一変形更新処理の場合　*/
    public static final String getCbkCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /** getCbkCodeListByCondition()の第一引数の変形検索処理＜完全一致＞の場合　*/
    public static final String getCbkCodeListByCondition_ARGS = "code,kaiCode";

    /** getKmkCodeList()の第一変形更新処理の場合　*/
    public static final String getKmkCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /** getArCtlCodeList()の第一変形更新処理の場合　*/
    public static final String getArCtlCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /** getArCtlCodeListByCondition()の第一引数の変形検索処理のパターン　*/
    public static final String getArCtlCodeListByCondition_ARGS = "code,kaiCode";

    /** getArSeiCodeList()の第一変形更新処理の場合　*/
    public static final String getArSeiCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /** getArSeiCodeListByCondition()の第一引数の変形検索処理のパターン　*/
    public static final String getArSeiCodeListByCondition_ARGS = "code,kaiCode";

    /** getSzeiCodeList()のの第一変形更新処理の場合　*/
    public static final String getSzeiCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /** getSzeiCodeListByCondition引数の変形検索処理のパターン*/
    public static final String getSzeiCodeListByCondition_ARGS = "code,kaiCode";

    /**
     * 取引先コード一覧表
     * @param code
     * @param startCode
     * @param endCode
     * @param names
     * @param namek
     * @param kaiCode
     * @return List
     */
    public List<Object> getTriCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * トリCodeNameDtoList
     * @param COD
     * @param KAI_CODE
     * @return triCodeNameDtoList
     */
    public List<Object> getTriCodeListByCondition(String COD, String kaiCode);

    /**
     * 銀行コード一覧表
     * @param code
     * @param startCode
     * @param endCode
     * @param names
     * @param namek
     * @param kaiCode
     * @return List
     */
    public List<Object> getCbkCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 銀行CodeNameDto
     * @param COD
     * @param KAI_CODE
     * @return cbkCodeNameDtoList
     */
    public List<Object> getCbkCodeListByCondition(String COD, String kaiCode);

    /**
     * 勘定科目コード一覧表
     * @param code
     * @param startCode
     * @param endCode
     * @param names
     * @param namek
     * @param kaiCode
     * @return List
     */
    public List<Object> getKmkCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 売掛コントロールコード一覧表
     * @param code
     * @param startCode
     * @param endCode
     * @param names
     * @param namek
     * @param kaiCode
     * @return List
     */
    public List<Object> getArCtlCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 売掛コントロールCodeNameDto
     * @param COD
     * @param KAI_CODE
     * @return getArCtlCodeListByCondition
     */
    public List<Object> getArCtlCodeListByCondition(String COD, String kaiCode);

    /**
     * 請求コード一覧表
     * @param code
     * @param startCode
     * @param endCode
     * @param names
     * @param namek
     * @param kaiCode
     * @return List
     */
    public List<Object> getArSeiCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 請求CodeNameDto
     * @param COD
     * @param KAI_CODE
     * @return getArSeiCodeListByCondition
     */
    public List<Object> getArSeiCodeListByCondition(String COD, String kaiCode);

    /**
     * 消費税コード一覧表
     * @param code
     * @param startCode
     * @param endCode
     * @param names
     * @param namek
     * @param kaiCode
     * @return List
     */
    public List<Object> getSzeiCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 消費税CodeNameDto
     * @param COD
     * @param KAI_CODE
     * @return getSzeiCodeListByCondition
     */
    public List<Object> getSzeiCodeListByCondition(String COD, String kaiCode);

}
