/*
 * Produces a transfer slip report in steps on one object. The constructor stores cmpData and
 * creates the report through createReportInstance. setBinPDFData then copies the header fields and
 * the account-name path onto that report and lays out detailData. Finally getBinary returns the
 * bytes. The report and cmpData are state shared across these calls, so the bytes reflect only
 * what setBinPDFData has already placed.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 振替伝票出力ロジック
 * 
 * 
 */
public class InputTransferSlipListReportLogic
{

	/** レイアウト */
	protected InputTransferSlipListReport layout = null;

	/**
	 * Company and account data given to the constructor; setBinPDFData reads only kmkName, hkmName
	 * and ukmName from it, to build the account name.
	 */
	protected Map<String, String> mapCmpData = null;

	/**
	 * コンストラクター
	 * 
	 * @param lang
	 * @param cmpData
	 * @throws TException
	 */
	public InputTransferSlipListReportLogic(String lang, Map<String, String> cmpData) throws TException
	{
		this.mapCmpData = cmpData;

		// createReportInstance is protected so that a subclass can supply a different report; it
		// runs here, during construction.
		this.layout = createReportInstance(lang);
	}

	/**
	 * Reportインスタンス生成<br>
	 * 拡張子用<br>
	 * 
	 * @param lang
	 * @return Reportインスタンス
	 * @throws TException
	 */
	protected InputTransferSlipListReport createReportInstance(String lang) throws TException
	{
		return new InputTransferSlipListReport(lang, false);
	}

	/**
	 * ＰＤＦデータ作成
	 * 
	 * @param headData
	 * @param detailData
	 * @throws TException
	 */
	public void setBinPDFData(Map<String, String> headData, List detailData) throws TException
	{
		try {
			String kaiCode = Util.avoidNull(headData.get("kaiCode"));// 会社コード
			String denSyu = Util.avoidNull(headData.get("denSyu"));// 伝票種別

			String title = BizUtil.getSlipTitle(kaiCode, denSyu); // タイトル
			// ヘッダ情報
			layout.setTitle(title);// タイトル
			layout.setKaiNameS(Util.avoidNull(headData.get("kaiNameS")));// 会社名略称
			// swkDenDate must be present with at least ten characters, because substring is
			// applied before avoidNull.
			layout.setSwkDenDate(Util.avoidNull(headData.get("swkDenDate").substring(0, 10)));// 伝票日付
			layout.setSwkIraiDepCode(Util.avoidNull(headData.get("swkIraiDepCode")));// 部門コード
			layout.setDepNameS(Util.avoidNull(headData.get("DepNameS")));// 部門略称
			layout.setSwkDenNo(Util.avoidNull(headData.get("swkDenNo")));// 伝票番号
			layout.setSwkUpdCnt(Util.avoidNull(headData.get("swkUpdCnt")));// 更新回数
			layout.setSwkIraiEmpCode(Util.avoidNull(headData.get("swkIraiEmpCode")));// 社員コード
			layout.setEmpNameS(Util.avoidNull(headData.get("empNameS")));// 社員略称
			layout.setSwkSeiNO(Util.avoidNull(headData.get("swkSeiNo")));// Ｏ／Ｈ
			layout.setSwkTekCode(Util.avoidNull(headData.get("swkTekCode")));// 摘要コード
			layout.setSwkTek(Util.avoidNull(headData.get("swkTek")));// 摘要
			layout.setProcessDate(Util.getCurrentDateString().substring(0, 10));// 作成日
			// The time is the current-date string from index 11 to its end, which skips the
			// ten-character date part and the one character after it.
			layout.setTime(Util.getCurrentDateString().substring(11,
				Util.getCurrentDateString().length()));// 作成時刻
			layout.setbaseCurrencyCode(Util.avoidNull(headData.get("baseCurrency"))); // 会社通貨コード
			layout.setBaseDecKeta(Util.avoidNull(headData.get("baseDecbeta")));// 会社小数点桁数（外貨）

			// Example: kmkName A and hkmName B give A/B; A/B/C is produced only when ukmName is C
			// and non-empty.
			String kmkName = mapCmpData.get("kmkName") + "/" + mapCmpData.get("hkmName"); // 科目名/補助科目名
			if(!Util.isNullOrEmpty(mapCmpData.get("ukmName"))) {
				kmkName +="/" + mapCmpData.get("ukmName");
			}
			layout.setKmkName(kmkName); // 科目名

			// 明細情報・合計
			layout.getBaseDocument(detailData);

		} catch (EndOfFrameException e) {
			// An EndOfFrameException raised during layout becomes a TException with the message
			// code W00112.
			throw new TException("W00112");
		}
	}

	/**
	 * バイナリ取得
	 * 
	 * @return バイナリ
	 */
	public byte[] getBinary()
	{
		// Returns whatever the layout holds, so setBinPDFData must be called first for the header
		// and detail rows to be in the output.
		return layout.getBinary();
	}

}
