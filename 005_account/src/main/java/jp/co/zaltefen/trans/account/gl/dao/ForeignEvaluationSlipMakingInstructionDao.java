package jp.co.zaltefen.trans.account.gl.dao;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.account.gl.entity.ForeignEvaluationSlipMakingInstruction;

/**
 * 外貨建評価仕訳作成指示アクセス処理用クラス
 */
public interface ForeignEvaluationSlipMakingInstructionDao {

    /** ビーン */
    Class BEAN = ForeignEvaluationSlipMakingInstruction.class;

    /**
     * Binds kaiCode and denDate to getUpdKbn's parameters by position, so reorder both together or
     * the SQL receives swapped values.
     */
    String getUpdKbn_ARGS = "kaiCode, denDate"; //

    /**
     * 伝票更新区分を取得
     * 
     * @param kaiCode 会社コード
     * @param denDate 計上日
     * @return 伝票更新区分の件数
     */
    BigDecimal getUpdKbn(String kaiCode, Date denDate);

}
