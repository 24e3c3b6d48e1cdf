package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.text.ParseException;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.ApHeader;
import jp.co.zaltefen.trans.account.gl.entity.ArHeader;
import jp.co.zaltefen.trans.account.gl.entity.GlHeader;
import jp.co.zaltefen.trans.account.gl.entity.Journal;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.account.gl.entity.SlipUnitParameter;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 伝票管理クラス
 */
public interface SlipManager {

	/**
	 * 伝票番号の設定
	 * 
	 * @return strDenNo
	 */
	public String getSlipNo();

	/**
	 * 付け替え伝票か。
	 * 
	 * @return 付け替えか。TRUE:付け替え
	 */
	public boolean isTukeSlip();

	/**
	 * 新規伝票を登録
	 * 
	 * @param slipData 伝票情報
	 * @throws TException
	 * @throws ParseException
	 */
	public void insertGlSlip(SlipData slipData) throws TException, ParseException;

	/**
	 * 新規伝票を登録
	 * 
	 * @param slipData 伝票情報
	 * @throws TException
	 * @throws ParseException
	 */
	public void insertApSlip(SlipData slipData) throws TException, ParseException;

	/**
	 * 新規伝票を登録
	 * 
	 * @param slipData 伝票情報
	 * @throws TException
	 * @throws ParseException
	 */
	public void insertArSlip(SlipData slipData) throws TException, ParseException;

	/**
	 * 伝票を削除
	 * 
	 * @param kaiCode
	 * @param denNo
	 */
	public void deleteSlip(String kaiCode, String denNo);

	/**
	 * 伝票を取得
	 * 
	 * @param param
	 * @return 伝票情報
	 */
	public SlipData getGlSlip(SlipUnitParameter param);

	/**
	 * 伝票を取得
	 * 
	 * @param param
	 * @return 伝票情報
	 */
	public SlipData getApSlip(SlipUnitParameter param);

	/**
	 * 伝票を取得
	 * 
	 * @param param
	 * @return 伝票情報
	 */
	public SlipData getArSlip(SlipUnitParameter param);

	/**
	 * 伝票明細を取得
	 * 
	 * @param param
	 * @return 伝票明細リスト
	 */
	public List<Journal> getJournalList(SlipUnitParameter param);

	/**
	 * 伝票を検索
	 * 
	 * @param param
	 * @return 伝票リスト
	 */
	public List<SlipData> getGlSlipList(SlipUnitParameter param);

	/**
	 * 伝票を検索
	 * 
	 * @param param
	 * @return 伝票リスト
	 */
	public List<SlipData> getApSlipList(SlipUnitParameter param);

	/**
	 * 伝票を検索
	 * 
	 * @param param
	 * @return 伝票リスト
	 */
	public List<SlipData> getArSlipList(SlipUnitParameter param);

	/**
	 * 伝票ヘッダーを検索
	 * 
	 * @param param
	 * @return 伝票ヘッダーリスト
	 */
	public List<GlHeader> getGlHeader(SlipUnitParameter param);

	/**
	 * 伝票ヘッダーを検索
	 * 
	 * @param param
	 * @return 伝票ヘッダーリスト
	 */
	public List<ApHeader> getApHeader(SlipUnitParameter param);

	/**
	 * 伝票ヘッダーを検索
	 * 
	 * @param param
	 * @return 伝票ヘッダーリスト
	 */
	public List<ArHeader> getArHeader(SlipUnitParameter param);

	/**
	 * 伝票をロック
	 * 
	 * @param kaiCode 会社コード
	 * @param denDate 起票日
	 * @param denNo 伝票番号
	 * @param userCode ユーザーコード
	 */
	public void lockSlip(String kaiCode, String denDate, String denNo, String userCode);

	/**
	 * 伝票を解除
	 * 
	 * @param kaiCode 会社コード
	 * @param denDate 起票日
	 * @param denNo 伝票番号
	 * @param userCode ユーザーコード
	 */
	public void unlockSlip(String kaiCode, String denDate, String denNo, String userCode);

}
