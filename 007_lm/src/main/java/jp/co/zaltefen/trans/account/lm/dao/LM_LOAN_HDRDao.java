package jp.co.zaltefen.trans.account.lm.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;

/**
* 「借入管理ヘッダDAO」を拡張するためのインターフェースクラス
 */
public interface LM_LOAN_HDRDao {

    /** エンティティクラス名称 */
    public static final Class BEAN = LM_LOAN_HDR.class;

    /** 並び順項目名1 */
    static final String SORT_LMH_KARI_NO = "LMH_KARI_NO";
    /** 並び順項目名2 */
    static final String SORT_LMH_CAPITAL_KBN = "LMH_CAPITAL_KBN";
    /** 並び順項目名3 */
    static final String SORT_LMH_TRI_CODE = "LMH_TRI_CODE";
    /** 並び順項目名4 */
    static final String SORT_LMH_USE_CODE = "LMH_USE_CODE";
    /** 並び順項目名5 */
    static final String SORT_LMH_KNR_CODE_1 = "LMH_KNR_CODE_1";
    /** 並び順項目名6 */
    static final String SORT_LMH_KNR_CODE_2 = "LMH_KNR_CODE_2";
    /** 並び順項目名7 */
    static final String SORT_LMH_KNR_CODE_3 = "LMH_KNR_CODE_3";
    /** 並び順項目名8 */
    static final String SORT_LMH_KNR_CODE_4 = "LMH_KNR_CODE_4";
    /** 並び順項目名9 */
    static final String SORT_LMH_KNR_CODE_5 = "LMH_KNR_CODE_5";
    /** 並び順項目名10 */
    static final String SORT_LMH_KNR_CODE_6 = "LMH_KNR_CODE_6";
    /** 並び順項目名11 */
    static final String SORT_LMH_KARI_DATE = "LMH_KARI_DATE";

    /** 貸借区分指定の検索クエリ */
    static final String findByKaiCode_QUERY = "KAI_CODE = ? AND " +
        "LMH_CAPITAL_KBN = ? AND "+
        "LMH_DEL_FLG = 0 ";

    /**
     * 法人コード毎的借入、貸入管理ヘッダーテープルから指定したOBJECTを取得
     * @param kaiCode
     * @param capitalKbn
     * @return LM_LOAN_HDR
     */
    List<LM_LOAN_HDR> findByKaiCode(String kaiCode,int capitalKbn);

    /**
     * 借入管理画面ｆ条件指定的検索
     * @param condition
     * @return 借入管理ヘッダデータリスト
     */
    static final String findByCondition_ARGS = "param";
    /**
     * The LoanParam is bound under the name param, not condition. Conditions in the query must
     * refer to it by that name.
     */
    List<LM_LOAN_HDR> findByCondition(LoanParam condition);

    /**
     * 排他データを一括削除する
     * @param kaiCode
     * @param usrId
     * @param updDate
     * @param prgId
     */
    static final String deleteAllHaita_ARGS = "kaiCode,usrId,updDate,prgId";
    /**
     * Names are matched to parameters by position. The order kaiCode, usrId, updDate, prgId must
     * stay the same as the signature.
     */
    void deleteAllHaita(String kaiCode ,
            String usrId ,
            Date updDate ,
            String prgId );

    /**
     * ユーザ、プログラムIDが一致する借入管理ヘッダテープルのロックをＯＦＦ
     * @param kaiCode
     * @param usrId
     * @param updDate
     * @param prgId
     */
    static final String updateUnlockShareByUsrPrg_ARGS = "kaiCode,usrId,updDate,prgId";
    /**
     * Uses the same four names in the same order as deleteAllHaita. When either signature changes,
     * keep both lists in step with it.
     */
    void updateUnlockShareByUsrPrg(String kaiCode, String usrId,Date updDate,String prgId);

    /**
     * 借入管理ヘッダテープル新規挿入
     * @param entity
     */
    void insert (LM_LOAN_HDR entity);

    /**
     * 借入ヘッダテープル更新
     * @param entity
     */
    void update (LM_LOAN_HDR entity);

    /**
     * 借入管理ヘッダテープル削除
     * @param entity
     */
    void delete (LM_LOAN_HDR entity);

    /**
     * 借入ヘッダテープル更新
     * 
     * @param entity
     */
    void updateForHeader(LM_LOAN_HDR entity);

}
