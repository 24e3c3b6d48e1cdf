/*
 * Builds a cash-flow slip PDF in one call: getPDFReport reads header fields from headData and
 * account names from cmpData, copies them onto a new InputCashFlowSlipListReport, has it lay out
 * detailData, and returns its bytes. Only lang is kept between calls, and each call creates its
 * own report.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 資金化伝票出力ロジック
 */
public class InputCashFlowSlipListReportLogic
{

	/**
	 * Language code passed to each report this object creates; it is set once, in the constructor.
	 */
	private String lang;

	/**
	 * コンストラクター
	 * 
	 * @param lang
	 */
	public InputCashFlowSlipListReportLogic(String lang)
	{
		this.lang = lang;
	}

	/**
	 * ＰＤＦデータ作成
	 * 
	 * @param headData
	 * @param detailData
	 * @param cmpData
	 * @return PDFデータ
	 * @throws TException
	 */
	public byte[] getPDFReport(Map<String, String> headData, List detailData, Map<String, String> cmpData) throws TException
	{
		try {
			String kaiCode = Util.avoidNull(headData.get("kaiCode"));
			String kaiNameS = Util.avoidNull(headData.get("kaiNameS")); // 会社名略称
			// headData must hold swkDenDate with at least ten characters, because substring runs
			// before avoidNull; only the first ten characters reach the layout.
			String swkDenDate = Util.avoidNull(headData.get("swkDenDate").substring(0, 10)); // 伝票日付
			String swkIraiDepCode = Util.avoidNull(headData.get("swkIraiDepCode")) ;//部門コード
			String depNameS = Util.avoidNull(headData.get("DepNameS"));//部門名
			String SwkDenNO = Util.avoidNull(headData.get("swkDenNo"));//伝票番号
			String swkUpdCnt = Util.avoidNull(headData.get("swkUpdCnt"));//更新回数
			String swkIraiEmpCode = Util.avoidNull(headData.get("swkIraiEmpCode"));//社員
			String empNameS = Util.avoidNull(headData.get("empNameS"));//社員名
			String swkSeiNO = Util.avoidNull(headData.get("swkSeiNo")); // Ｏ／Ｈ
			String swkTekCode = Util.avoidNull(headData.get("swkTekCode"));// 摘要コード
			String swkTek = Util.avoidNull(headData.get("swkTek"));//摘要
			String dataKbn = Util.avoidNull(headData.get("dataKbn"));// データ区分
			// Read once so that the creation date and the creation time set below come from the
			// same value.
			String nowTime = Util.getCurrentDateString();//作成日
			String baseCurrencyCode = Util.avoidNull(headData.get("baseCurrency"));//会社通貨
			String baseDecbeta = Util.avoidNull(headData.get("baseDecbeta"));//会社小数点桁数（外貨）
			String baseDecbet = Util.avoidNull(headData.get("baseDecbet"));//会社小数点桁数（本位）
			String swkCurCode = Util.avoidNull(headData.get("swkCurCode"));// 通貨コード
			String swkCurRate = Util.avoidNull(headData.get("swkCurRate"));//計上レート
			String swkInKin = Util.avoidNull(headData.get("swkInKin"));//請求書金額
			String swkKin = Util.avoidNull(headData.get("swkKin"));//資金化金額（計上通貨）
			String denSyu = Util.avoidNull(headData.get("denSyu"));// 伝票種別

			// false is the same flag that the package's other byte-output paths pass, while their
			// print paths pass true.
			InputCashFlowSlipListReport layout = new InputCashFlowSlipListReport(lang, false);
			// The title depends on both the company code and the slip type taken from headData.
			String title = BizUtil.getSlipTitle(kaiCode, denSyu);
			// A dataKbn of exactly "11" passes the single code C00666 to setSwkInKin; any other
			// value, including an empty one, passes the two-code string.
			if ("11".equals(dataKbn)){
				layout.setSwkInKin("C00666");
			}else{
				layout.setSwkInKin("C00262C00123");
			}
			layout.setTitle(title);
			layout.setKaiNameS(kaiNameS);// 会社略称
			layout.setSwkDenDate(swkDenDate);// 伝票日付
			layout.setSwkIraiDepCode(swkIraiDepCode);// 部門コード
			layout.setDepNameS(depNameS);//部門名
			layout.setSwkDenNo(SwkDenNO);//伝票番号
			layout.setSwkUpdCnt(swkUpdCnt);//更新回数
			layout.setSwkIraiEmpCode(swkIraiEmpCode);// 社員コード
			layout.setEmpNameS(empNameS);//社員名
			layout.setSwkSeiNo(swkSeiNO);//Ｏ／Ｈ
			layout.setSwkTekCode(swkTekCode);//摘要コード
			layout.setSwkTek(swkTek);//摘要
			// Characters 0 to 9 of nowTime become the creation date; the next line starts at index
			// 11, so the character at index 10 is dropped.
			layout.setProcessDate(nowTime.substring(0, 10));//作成日
			layout.setTime(nowTime.substring(11, nowTime.length()));//作成時刻
			layout.setKeyCurr(baseCurrencyCode);//会社通貨
			layout.setBaseDecbeta(baseDecbeta);//会社小数点桁数（外貨）
			layout.setBaseDecbet(baseDecbet); //会社小数点桁数（本位）
			layout.setSwkCurCode(swkCurCode);// 通貨コード
			layout.setSwkCurRate(swkCurRate);//計上レート
			layout.setSwkInKinn(swkInKin);//請求書金額
			layout.setSwkKin(swkKin);//資金化金額（計上通貨）
			// The layout's company code comes from cmpData, not from the headData kaiCode that was
			// used to look up the title.
			layout.setBaseKaiCode(Util.avoidNull(cmpData.get("kaiCode"))); // 会社コード
			// Example: kmkName A and hkmName B give A/B, and a non-empty ukmName C extends this to
			// A/B/C.
			String kmkName = cmpData.get("kmkName") + "/" + cmpData.get("hkmName"); // 科目名/補助科目名
			if(!Util.isNullOrEmpty(cmpData.get("ukmName"))) {
				kmkName +="/" + cmpData.get("ukmName");
			}
			layout.setKmkName(kmkName); // 科目名
			// Runs after all the header setters, so the header values are already on the layout
			// when the detail rows are placed.
			layout.getBaseDocument(detailData);

			return layout.getBinary();

		} catch (EndOfFrameException e) {
			// An EndOfFrameException raised during layout is wrapped, together with its cause, in
			// a TException carrying the message code W00112.
			throw new TException(e, "W00112");
		}
	}

}
