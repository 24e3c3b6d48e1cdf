package jp.co.zaltefen.trans.account.ap.logic.journal.payment;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * ＡＰ処理、支払関連のロジックのインターフェース
 * 
 */
public interface PaymentLogic {

	/** 銀行振込識別子 */
	public static final String BANK = "12";

	/** FB識別子 */
	public static final String FB = "13";

	/** 手形識別子 */
	public static final String TEGATA = "15";

	/** 手形決収識別子 */
	public static final String KESI = "16";

	/** 海外送金識別子 */
	public static final String FOREIGN = "18";

	/** 口座振替識別子 */
	public static final String OUTSIDE = "19";

	/** 臨時支払 */
	public static final String RIN_SIHA = "00";

	/** 定常支払 */
	public static final String TEI_SIHA = "10";

	/** 立替払 */
	public static final String GKT_SIHA = "20";

	/** 臨時支払データ作成 */
	public static final String RIN_SIHA_DATA = "25";

	/** 定常支払データ作成 */
	public static final String TEI_SIHA_DATA = "26";

	/** 立替払データ作成 */
	public static final String GKT_SIHA_DATA = "28";

	/**
	 * 支払と対象明細に排他を行う
	 * 
	 * @param param
	 * @throws TException
	 */
	public void lockHaita(PaymentParam param) throws TException;

	/**
	 * 支払と対象明細に排他解除を行う
	 * 
	 * @param param
	 */
	public void unlockHaita(PaymentParam param);

	/**
	 * 起票を実行する
	 * 
	 * @param param パラメータ
	 * @throws TException e
	 */
	public void makeSlip(PaymentParam param) throws TException;

	/**
	 * 受付処理解除
	 * 
	 * @param kaiCode 会社コード
	 * @param ukeNo 受付番号
	 * @param sihaKbn 支払区分
	 * @throws TException 発生した例外
	 */
	public void unlockAcceptance(String kaiCode, String ukeNo, String sihaKbn) throws TException;

	/**
	 * FB作成を実行する
	 * 
	 * @param kaiCode 会社コード
	 * @param ukeNo 受付番号
	 * @param createDate 作成日
	 * @param sihaKbn 支払区分
	 * @return List<String[]> リスト(String[] [0]支払先コード,[1]支払先名,[2]合計金額,[3]取引銀行コード, [4]計上部門,...)
	 * @throws TException 発生した例外
	 */
	public List<String[]> makeFbData(String kaiCode, String ukeNo, Date createDate, String sihaKbn) throws TException;
}
