package jp.co.zaltefen.trans.account.lm.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;

/**
 *借入詳細テーブルに対するDaoクラス
 */
public interface LM_LOAN_DTLDao {

    /** エンティティクラス名称 */
    public static final Class BEAN = LM_LOAN_DTL.class;

    /**
     * 条件&ページング対応の借入詳細検索
     * @param param
     * @return 借入詳細情報リスト
     */
    static final String findByDetailCondition_ARGS = "param";
    /**
     * The LoanParam is bound under the name param, so query conditions reach its properties
     * through that name.
     */
    List<LM_LOAN_DTL> findByDetailCondition(LoanParam param);

    /**
     * 借入ヘッダキー指定の借入詳細検索
     * @param condition
     * @return 借入詳細情報リスト
     */
    static final String findByBaseCondition_ARGS = "param";
    /**
     * The header entity is bound as param, not condition. Renaming the Java parameter does not
     * change the bound name.
     */
    List<LM_LOAN_DTL> findByBaseCondition(LM_LOAN_HDR condition);

    /**
     * 借入明細データの新規登録
     * @param entity
     */
    void insert(LM_LOAN_DTL entity);

    /**
     * 借入詳細データを削除する
     * @param entity
     */
    void delete(LM_LOAN_DTL entity);

    /**
     * 借入詳細データを範囲指定して1件削除
     * @param kaiCode
     * @param karihed
     * @param capital
     */
    static final String deleteAll_ARGS = "kaiCode,kariNo,kbn";
    /**
     * Names pair with parameters by position: kaiCode, then karihed as kariNo, then capital as
     * kbn. Reordering the signature without this list swaps the values.
     */
    void deleteAll(String kaiCode,String karihed,int capital);

    /**
     * 借入詳細データの更新を行う
     * @param condition
     */
    void update(LM_LOAN_DTL condition);

    /** 権限外更新 */
    static final String updateAll_ARGS = "hdr";
    /**
     * The header is bound under the name hdr.
     */
    void updateAll(LM_LOAN_HDR hdr);

    /**
     * 指定したlm_loan_hdrに従う予約データを論理削除
     * @param hdr
     */
    static final String deleteLogicalData_ARGS = "hdr";
    /**
     * The header is bound as hdr, the same name updateAll uses.
     */
    void deleteLogicalData(LM_LOAN_HDR hdr);

    /**
     * These four names pair with findByPrimaryKey's parameters by position: kaiCode, karihed,
     * capital, kaisu. The constant sits above the method's doc comment but still belongs to that
     * method.
     */
    static final String findByPrimaryKey_ARGS =
        "KAI_CODE,LMD_KARI_NO,LMD_CAPITAL_KBN,LMD_SEQ_NO";

    /**
     * 借入詳細情報をキー指定で取得
     * @param kaiCode
     * @param karihed
     * @param capital
     * @param kaisu
     * @return LM_LOAN_DTL
     */
    LM_LOAN_DTL findByPrimaryKey(String kaiCode,String karihed,int capital,int kaisu);
}
