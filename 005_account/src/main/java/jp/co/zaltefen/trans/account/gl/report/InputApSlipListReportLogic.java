/*
 * Builds the automatic payment slip list report as PDF data from three inputs: a header map, a
 * detail list, and a company map. It reads each header value through Util.avoidNull, creates an
 * InputApSlipListReport, and gets the title from BizUtil using the company code and slip type. It
 * then turns the hold flag and payment division into word codes and puts the account name together
 * from the company map. After every setter has run, it calls getBaseDocument to lay out the
 * details and returns the binary. A layout overflow is rethrown as a TException.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 自動支払伝票リスト用Logicクラス
 */
public class InputApSlipListReportLogic {

	/** 言語コード */
	protected String lang;

	/**
	 * setTitle stores into this field, but getPDFReport takes its title from BizUtil.getSlipTitle
	 * instead.
	 */
	String title = "";

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public InputApSlipListReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * レポートバイナリデータの取得
	 * 
	 * @param headData
	 * @param detailData
	 * @param cmpData
	 * @return PDFデータ
	 * @throws TException
	 */
	public byte[] getPDFReport(Map<String, String> headData, List detailData, Map<String, String> cmpData)
		throws TException {
		// The swkDenDate entry must be present and at least 10 characters long, because substring
		// runs before avoidNull. A missing or shorter value throws an exception that this try does
		// not catch.
		try {
			// 会社コード
			String kaiCode = Util.avoidNull(headData.get("kaiCode"));
			// 会社略称名
			String kaiNameS = Util.avoidNull(headData.get("kaiNameS"));
			// 伝票日付
			String swkDenDate = Util.avoidNull(headData.get("swkDenDate").substring(0, 10));
			// 起票部門コード
			String swkIraiDepCode = Util.avoidNull(headData.get("swkIraiDepCode"));
			// 起票部門略称
			String depNameS = Util.avoidNull(headData.get("DepNameS"));
			// 伝票番号
			String SwkDenNO = Util.avoidNull(headData.get("swkDenNo"));
			// 伝票更新区分
			String swkUpdCnt = Util.avoidNull(headData.get("swkUpdCnt"));
			// 起票者
			String swkIraiEmpCode = Util.avoidNull(headData.get("swkIraiEmpCode"));
			// 起票者略称
			String empNameS = Util.avoidNull(headData.get("empNameS"));
			// 請求NO
			String swkSeiNO = Util.avoidNull(headData.get("swkSeiNo"));
			// 摘要コード
			String swkTekCode = Util.avoidNull(headData.get("swkTekCode"));
			// 摘要
			String swkTek = Util.avoidNull(headData.get("swkTek"));
			// 実際の処理日、時間を取得する
			String nowTime = Util.getCurrentDateString();
			// 基軸通貨
			String baseCurrencyCode = Util.avoidNull(headData.get("baseCurrency"));
			// 基軸通貨小数点以下桁数
			String baseDecbeta = Util.avoidNull(headData.get("baseDecbeta"));
			// 基軸通貨表示用
			String baseDecbet = Util.avoidNull(headData.get("baseDecbet"));
			// 伝票通貨
			String swkCurCode = Util.avoidNull(headData.get("swkCurCode"));
			// 取引先コード
			String triCode = Util.avoidNull(headData.get("swkTriCode"));
			// 取引先略称名
			String triName = Util.avoidNull(headData.get("triNameS"));
			// 振替先取引先コード
			String tjkCode = Util.avoidNull(headData.get("tjkCode"));
			// 振替先銀行円
			String sihaBank = Util.avoidNull(headData.get("sihaBank"));
			// 方法コード
			String hohCode = Util.avoidNull(headData.get("hohCode"));
			// 方法名
			String hohName = Util.avoidNull(headData.get("hohName"));
			// 振替元銀行名
			String bankName = Util.avoidNull(headData.get("huriname"));
			// 通貨コード(sihablue)
			String curecode = Util.avoidNull(headData.get("curecode"));
			// 振替元銀行外貨(blue)
			String inSihaKin = Util.avoidNull(headData.get("inSihaKin"));
			// レート(blue)
			String rate = Util.avoidNull(headData.get("rate"));
			// 振替先銀行外貨(blue)
			String inHohKin = Util.avoidNull(headData.get("inHohKin"));
			// 保留区分
			String horyuKmn = Util.avoidNull(headData.get("horyuKmn"));
			// 支払予定表-日付
			String sihaDate = Util.avoidNull(headData.get("sihaDate"));
			// 支払区分
			String sihaKbn = Util.avoidNull(headData.get("sihaKbn"));
			// 伝票種別
			String denSyu = Util.avoidNull(headData.get("denSyu"));

			// Passing false means the layout is built for binary output, not for direct printing.
			InputApSlipListReport layout = new InputApSlipListReport(lang, false);

			// 画面に表示されたタイトルを取得する
			String title_ = BizUtil.getSlipTitle(kaiCode, denSyu);

			// 判定――保留区分(0、1)
			if ("0".equals(horyuKmn)) {
				// Only the exact value "0" leaves the hold label blank. Any other value, including
				// an empty string, gets word code C01948.
				layout.setHoryuKmn("");
			} else {
				layout.setHoryuKmn("C01948");
			}

			// 判定――支払区分
			if ("10".equals(sihaKbn)) {
				// Only payment division "10" maps to C00380. Every other value, including empty,
				// maps to C00555.
				layout.setSihaKbn("C00380");
			} else {
				layout.setSihaKbn("C00555");
			}
			layout.setTitle(title_);
			layout.setKaiNameS(kaiNameS);
			layout.setSwkDenDate(swkDenDate);
			layout.setSwkIraiDepCode(swkIraiDepCode);
			layout.setDepNameS(depNameS);
			layout.setSwkDenNo(SwkDenNO);
			layout.setSwkUpdCnt(swkUpdCnt);
			layout.setSwkIraiEmpCode(swkIraiEmpCode);
			layout.setEmpNameS(empNameS);
			layout.setSwkSeiNo(swkSeiNO);
			layout.setSwkTekCode(swkTekCode);
			layout.setSwkTek(swkTek);
			// The current timestamp is split in two: characters 0 to 9 become the processing date,
			// and everything from index 11 on becomes the time. The character at index 10 is
			// skipped.
			layout.setProcessDate(nowTime.substring(0, 10));
			layout.setTime(nowTime.substring(11, nowTime.length()));
			layout.setKeyCurr(baseCurrencyCode);
			layout.setBaseDecbeta(baseDecbeta);
			layout.setBaseDecbet(baseDecbet);
			layout.setSwkCurCode(swkCurCode);

			// 自動支払科目をセットする
			String kmkName = cmpData.get("kmkName") + "/" + cmpData.get("hkmName");
			// The sub-account name is added only when it is non-empty. The result is either
			// "kmk/hkm" or "kmk/hkm/ukm".
			if (!Util.isNullOrEmpty(cmpData.get("ukmName"))) {
				kmkName += "/" + cmpData.get("ukmName");
			}

			layout.setKmkName(kmkName);
			layout.setTriCode(triCode);
			layout.setTriName(triName);

			// 振替先取引先コード
			layout.setTjkCode(tjkCode);

			// 振替先銀行円
			layout.setSihaBank(sihaBank);

			// 方法コード
			layout.setHohCode(hohCode);
			// 方法名
			layout.sethohName(hohName);

			// 振替元銀行名
			layout.setBankName(bankName);

			// 通貨コード
			layout.setCureCode(curecode);
			// 振替元銀行外貨
			layout.setInSihaKin(inSihaKin);
			// レート
			layout.setRate(rate);
			// 振替先銀行外貨
			layout.setInHohKin(inHohKin);
			// 支払予定表-日付
			if (Util.isNullOrEmpty(sihaDate)) {
				// An empty payment date stays blank. Otherwise only its first 10 characters are
				// kept.
				layout.setSihaDate("");
			} else {
				layout.setSihaDate(sihaDate.substring(0, 10));
			}

			// 伝票番号 行き先の会社コード＝支払先取引先コードの会社コード
			layout.setBaseKaiCode(Util.avoidNull(cmpData.get("kaiCode")));

			// This must run after all the setters, since the layout uses those header values when
			// it builds the document from detailData.
			layout.getBaseDocument(detailData);

			return layout.getBinary();
		} catch (EndOfFrameException e) {
			// The EndOfFrameException is wrapped as the cause of a TException with message code
			// W00112 and no arguments.
			throw new TException(e, "W00112", new Object[0]);
		}
	}

	/**
	 * Set TItle
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}
}
