package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.BalanceCheck;

/**
 * The _ARGS string gives the bind names of getDCTotalAmount in parameter order. Keep both sides in
 * step.
 */
public interface BalanceCheckDao {

	/** BEANクラス */
    public static final Class BEAN = BalanceCheck.class;

	/** バインド:証憑単位借貸バランスチェック list */
	public static final String getDCTotalAmount_ARGS =
	    "compCode, slipNo";

    /**
     * 証憑単位借貸バランスチェック SQL実行（List）
     *
     * @param compCode 会社コード
     * @param slipNo 証憑番号
     * @return 証憑単位借貸バランスチェック(List)
     */
    public List getDCTotalAmount(String compCode,String slipNo);
}
