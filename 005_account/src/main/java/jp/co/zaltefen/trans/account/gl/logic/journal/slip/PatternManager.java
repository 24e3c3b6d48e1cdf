package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.ApHeader;
import jp.co.zaltefen.trans.account.gl.entity.ArHeader;
import jp.co.zaltefen.trans.account.gl.entity.GlHeader;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.account.gl.entity.SlipUnitParameter;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 登録伝票管理
 */
public interface PatternManager {
	
	/**
	 * 伝票番号を取得
	 * @return 伝票番号
	 */
	public String getSlipNo();
	
	/**
	 * GL伝票パターンを登録します。
	 * @param slipData
	 * @throws TException
	 */
	public void insertGlPattern(SlipData slipData) throws TException;
	
	/**
	 * AP伝票パターンを登録します。
	 * @param slipData
	 * @throws TException
	 */
	public void insertApPattern(SlipData slipData) throws TException;
	
	/**
	 * AR伝票パターンを登録します。
	 * @param slipData
	 * @throws TException
	 */
	public void insertArPattern(SlipData slipData) throws TException;
	
	/**
	 * 指定された伝票番号をもとに対象テーブルから伝票データを削除します。
	 * @param strKaiCode 会社コード
	 * @param slipNo 伝票番号
	 */
	public void deleteSlip(String strKaiCode, String slipNo);
	
	/**
	 * 		パターン一覧の情報を表すＤＴＯのＬｉｓｔを返します。
	 * @param slipParameter 条件Entity
	 */
	public List<GlHeader> getGlPtnHdr(SlipUnitParameter slipParameter);
	
	/**
	 * 		パターン一覧の情報を表すＤＴＯのＬｉｓｔを返します。
	 * @param slipParameter 条件Entity
	 */
	public List<ApHeader> getApPtnHdr(SlipUnitParameter slipParameter);
	
	/**
	 * 		パターン一覧の情報を表すＤＴＯのＬｉｓｔを返します。
	 * @param slipParameter 条件Entity
	 */
	public List<ArHeader> getArPtnHdr(SlipUnitParameter slipParameter);

	/**
	 * 		GL伝票パターンを取得します。
	 * @param slipParameter 転送パラメータ。
	 */
	public SlipData getGlPattern(SlipUnitParameter slipParameter);
	
	/**
	 * 		AP伝票パターンを取得します。
	 * @param slipParameter 転送パラメータ。
	 */
	public SlipData getApPattern(SlipUnitParameter slipParameter);
	
	/**
	 * 		AR伝票パターンを取得します。
	 * @param slipParameter 転送パラメータ。
	 */
	public SlipData getArPattern(SlipUnitParameter slipParameter);

	/**
	 * レコードをロックします。
	 */
	public void lock(String kaiCode, String denNo, String usrCode, String prgID);
	
	/**
	 * レコードのロックを解除します。
	 */
	public void unlock(String kaiCode, String denNo, String usrCode, String prgID);
}
