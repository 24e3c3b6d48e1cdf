/*
 * Builds the automatic receipt slip list report as PDF data from a header map, a detail list, and
 * a company map. The header values are read through Util.avoidNull, and the title comes from
 * BizUtil using the company code and slip type. The values then go into an InputArSlipListReport
 * along with the current date and time, the account name from the company map, and the receipt
 * date and bank. getBaseDocument runs only after every setter, and a layout overflow is rethrown
 * as a TException.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 自動入金伝票リスト用Logicクラス
 */
public class InputArSlipListReportLogic {

	/** 言語コード */
	protected String lang;

	/**
	 * setTitle writes this field, but getPDFReport takes its title from BizUtil.getSlipTitle
	 * instead.
	 */
	String title = "";

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public InputArSlipListReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * レポートバイナリデータの取得
	 * 
	 * @param headData
	 * @param detailData
	 * @param cmpData
	 * @return PDF データ
	 * @throws TException
	 */
	public byte[] getPDFReport(Map<String, String> headData, List detailData, Map<String, String> cmpData)
		throws TException {
		// Unlike the payment version, swkDenDate is passed through whole rather than cut to 10
		// characters, so a missing key becomes the avoidNull value instead of throwing.
		try {
			// 会社コード
			String kaiCode = Util.avoidNull(headData.get("kaiCode"));
			// 会社略称名
			String kaiNameS = Util.avoidNull(headData.get("kaiNameS"));
			// 伝票日付
			String swkDenDate = Util.avoidNull(headData.get("swkDenDate"));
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
			// 伝票通貨レート
			String swkCurRate = Util.avoidNull(headData.get("swkCurRate"));
			// 外貨入金額
			String swkInKin = Util.avoidNull(headData.get("swkInKin"));
			// 入金額
			String swkKin = Util.avoidNull(headData.get("swkKin"));
			// 取引先コード
			String triCode = Util.avoidNull(headData.get("swkTriCode"));
			// 取引先略称名
			String triName = Util.avoidNull(headData.get("triNameS"));
			// 入金予定日
			String arDate = Util.avoidNull(headData.get("swkArDate"));
			// 銀行名
			String bankName = Util.avoidNull(headData.get("huriname"));
			// 伝票種別
			String denSyu = Util.avoidNull(headData.get("denSyu"));
			// Passing false means the layout is built for binary output, not for direct printing.
			InputArSlipListReport layout = new InputArSlipListReport(lang, false);
			// 画面に表示されたタイトルを取得する
			String title_ = BizUtil.getSlipTitle(kaiCode, denSyu);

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
			// Characters 0 to 9 of the current timestamp become the processing date, and
			// everything from index 11 on becomes the time.
			layout.setProcessDate(nowTime.substring(0, 10));
			layout.setTime(nowTime.substring(11, nowTime.length()));
			layout.setKeyCurr(baseCurrencyCode);
			layout.setBaseDecbeta(baseDecbeta);
			layout.setBaseDecbet(baseDecbet);
			layout.setSwkCurCode(swkCurCode);
			layout.setSwkCurRate(swkCurRate);
			// The slip-currency rate, foreign amount and base amount are passed on as strings,
			// without any conversion here.
			layout.setSwkInKinn(swkInKin);
			layout.setSwkKin(swkKin);

			// 自動入金科目をセットする
			String kmkName = cmpData.get("kmkName") + "/" + cmpData.get("hkmName");

			// The sub-account name is added only when it is non-empty, giving "kmk/hkm" or
			// "kmk/hkm/ukm".
			if (!Util.isNullOrEmpty(cmpData.get("ukmName"))) {
				kmkName += "/" + cmpData.get("ukmName");
			}

			layout.setKmkName(kmkName);
			layout.setTriCode(triCode);
			layout.setTriName(triName);
			// The receipt due date and the bank name go in unformatted, apart from the avoidNull
			// step.
			layout.setArDate(arDate);
			layout.setBankName(bankName);

			// 伝票番号 行き先の会社コード＝請求金額の取引先コードの会社コード
			layout.setBaseKaiCode(Util.avoidNull(cmpData.get("kaiCode")));

			// The layout must already hold all the header values set above before it builds the
			// document from detailData.
			layout.getBaseDocument(detailData);

			return layout.getBinary();
		} catch (EndOfFrameException e) {
			// The frame overflow becomes the cause of a TException with message code W00112 and no
			// arguments.
			throw new TException(e, "W00112", new Object[0]);
		}
	}

	/**
	 * Set Title
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}
}
