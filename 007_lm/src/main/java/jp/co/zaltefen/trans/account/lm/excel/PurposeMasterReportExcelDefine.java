package jp.co.zaltefen.trans.account.lm.excel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MSTSearch;
import jp.co.zaltefen.trans.master.common.AlignString;
import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

/**
 * 用途マスタ帳票
 */
public class PurposeMasterReportExcelDefine extends ReportExcelDefineBase {

	@Override
	public String getFileName() {
		// The base class uses this string as the output file name.
		return "ML0020";
	}

	public String getSheetName() {
		// The sheet name is two words joined together, both in the report language.
		return getWord("C00533", getLangCode()) + getWord("C00500", getLangCode());
	}

	/**
	 * There are 59 headers: 5 purpose columns, then 9 account groups of 6 (a code and name each
	 * for account, sub-account and detail). The order must match convertDataToList and
	 * getColumnWidths.
	 */
	public String[] getHeaderTexts() {
		return new String[] { //
		"C00650", // コード
			"C02806", // 用途名
			"C01877", // 用途略名
			"C01878", // 用途カナ名
			"C02805", // レポートグループ
			"C02938", // 短期－科目
			"C03107", // 名称
			"C02939", // 科目(短期－補助科目)
			"C03108", // 名称
			"C02940", // 科目(短期－細目/内訳科目)
			"C03109", // 名称
			"C02941", // 長期－科目
			"C03110", // 名称
			"C02942", // 科目(長期－補助科目)
			"C03111", // 名称
			"C02943", // 科目(長期－細目/内訳科目)
			"C03112", // 名称
			"C02944", // 長短－科目
			"C03113", // 名称
			"C02945", // 科目(長短－補助科目)
			"C03114", // 名称
			"C02946", // 科目(長短－細目/内訳科目)
			"C03115", // 名称
			"C02947", // 支払利息－科目
			"C03116", // 名称
			"C02948", // 科目(支払利息－補助科目)
			"C03117", // 名称
			"C02949", // 科目(支払利息－細目/内訳科目)
			"C03118", // 名称
			"C02950", // 未収利息－科目
			"C03119", // 名称
			"C02951", // 科目(未収利息－補助科目)
			"C03120", // 名称
			"C02952", // 科目(未収利息－細目/内訳科目)
			"C03121", // 名称
			"C02953", // 前払利息－科目
			"C03122", // 名称
			"C02954", // 科目(前払利息－補助科目)
			"C03123", // 名称
			"C02955", // 科目(前払利息－細目/内訳科目)
			"C03124", // 名称
			"C02956", // 未払利息－科目
			"C03125", // 名称
			"C02957", // 科目(未払利息－補助科目)
			"C03126", // 名称
			"C02958", // 科目(未払利息－細目/内訳科目)
			"C03127", // 名称
			"C02959", // 繰延－科目
			"C03128", // 名称
			"C02960", // 科目(繰延－補助科目)
			"C03129", // 名称
			"C02961", // 科目(繰延－細目/内訳科目)
			"C03130", // 名称
			"C02962", // 未収－科目
			"C03131", // 名称
			"C02963", // 科目(未収－補助科目)
			"C03132", // 名称
			"C02964", // 科目(未収－細目/内訳科目)
			"C03133", // 名称

		};
	}

	public short[] getColumnWidths() {
		// There are 59 widths: 5 for the purpose columns and 6 rows of 9 for the 54 account
		// columns. Keep this count equal to the number of headers.
		return new short[] { //
		8, 40, 30, 40, 8, //
			19, 19, 19, 19, 19, 19, 19, 19, 19, //
			19, 19, 19, 19, 19, 19, 19, 19, 19, //
			19, 19, 19, 19, 19, 19, 19, 19, 19, //
			19, 19, 19, 19, 19, 19, 19, 19, 19, //
			19, 19, 19, 19, 19, 19, 19, 19, 19, //
			19, 19, 19, 19, 19, 19, 19, 19, 19 };
	}

	/**
	 * This instance initializer refills the map for each new report object. The keys are boxed
	 * Integers 1, 2 and 9.
	 */
	protected Map classKbnMap = new HashMap();
	{
		classKbnMap.put(1, "C02759");
		classKbnMap.put(2, "C02760");
		classKbnMap.put(9, "C00338");

	}

	/**
	 * 用途マスタ検索結果を出力行に変換する
	 * 
	 * @param dto LM_USE_MSTSearch
	 * @param langCode 言語コード
	 * @return 出力行
	 */
	public List convertDataToList(Object dto, String langCode) {
		// Any dto that is not an LM_USE_MSTSearch throws ClassCastException.
		LM_USE_MSTSearch entity = (LM_USE_MSTSearch) dto;
		List list = new ArrayList();

		// The list order is the column order and must give 59 entries to match the headers.
		list.add(entity.getUseCode());// "コード",
		list.add(entity.getUseName());// "用途名",
		list.add(entity.getUseNameS());// "用途略名",
		list.add(entity.getUseNameK());// "用途カナ名",
		// The group value is boxed to Integer so it matches the Integer keys put into classKbnMap.
		list.add(new AlignString(getWord(Integer.valueOf(entity.getUseGroupKbn()), classKbnMap, langCode), 2));

		list.add(entity.getUseShortKmkCode());// "科目(短期－科目)コード",
		list.add(entity.getSkcName());// "科目コード名称",
		list.add(entity.getUseShortHmkCode());// "科目(短期－補助科目)コード",
		list.add(entity.getShcName());// "補助科目名称",
		list.add(entity.getUseShortUmkCode());// "科目(短期－細目/内訳科目)コード",
		list.add(entity.getSucName());// "細目/内訳科目名称",

		list.add(entity.getUseLongKmkCode());// "科目(長期－科目)コード",
		list.add(entity.getLkcName());// "科目コード名称",
		list.add(entity.getUseLongHmkCode());// "科目(長期－補助科目)コード",
		list.add(entity.getLhcName());// "補助科目名称",
		list.add(entity.getUseLongUmkCode());// "科目(長期－細目/内訳科目)コード",
		list.add(entity.getLucName());// "細目/内訳科目名称",

		list.add(entity.getUseLongShortKmkCode());// "科目(長短－科目)コード",
		list.add(entity.getLskcName());// "科目コード名称",
		list.add(entity.getUseLongShortHmkCode());// "科目(長短－補助科目)コード",
		list.add(entity.getLshcName());// "補助科目名称",
		list.add(entity.getUseLongShortUmkCode());// "科目(長短－細目/内訳科目)コード",
		list.add(entity.getLsucName());// "細目/内訳科目名称",

		list.add(entity.getUseInterestDueKmkCode());// "科目(支払利息－科目)コード",
		list.add(entity.getIdkcName());// "科目コード名称",
		list.add(entity.getUseInterestDueHmkCode());// "科目(支払利息－補助科目)コード",
		list.add(entity.getIdhcName());// "補助科目名称",
		list.add(entity.getUseInterestDueUmkCode());// "科目(支払利息－細目/内訳科目)コード",
		list.add(entity.getIducName());// "細目/内訳科目名称",

		list.add(entity.getUseInterestEarnKmkCode());// "科目(未収利息－科目)コード",
		list.add(entity.getIekcName());// "科目コード名称",
		list.add(entity.getUseInterestEarnHmkCode());// "科目(未収利息－補助科目)コード",
		list.add(entity.getIehcName());// "補助科目名称",
		list.add(entity.getUseInterestEarnUmkCode());// "科目(未収利息－細目/内訳科目)コード",
		list.add(entity.getIeucName());// "細目/内訳科目名称",

		list.add(entity.getUsePrePaidKmkCode());// "科目(前払利息－科目)コード",
		list.add(entity.getPkcName());// "科目コード名称",
		list.add(entity.getUsePrePaidHmkCode());// "科目(前払利息－補助科目)コード",
		list.add(entity.getPhcName());// "補助科目名称",
		list.add(entity.getUsePrePaidUmkCode());// "科目(前払利息－細目/内訳科目)コード",
		list.add(entity.getPucName());// "細目/内訳科目名称",

		list.add(entity.getUseAccruedKmkCode());// "科目(未払利息－科目)コード",
		list.add(entity.getAkcName());// "科目コード名称",
		list.add(entity.getUseAccruedHmkCode());// "科目(未払利息－補助科目)コード",
		list.add(entity.getAhcName());// "補助科目名称",
		list.add(entity.getUseAccruedUmkCode());// "科目(未払利息－細目/内訳科目)コード",
		list.add(entity.getAucName());// "細目/内訳科目名称",

		list.add(entity.getUseDeferredKmkCode());// "科目(繰延－科目)コード",
		list.add(entity.getDkcName());// "科目コード名称",
		list.add(entity.getUseDeferredHmkCode());// "科目(繰延－補助科目)コード",
		list.add(entity.getDhcName());// "補助科目名称",
		list.add(entity.getUseDeferredUmkCode());// "科目(繰延－細目/内訳科目)コード",
		list.add(entity.getDucName());// "細目/内訳科目名称",

		list.add(entity.getUseReceivableKmkCode());// "科目(未収－科目)コード",
		list.add(entity.getRkcName());// "科目コード名称",
		list.add(entity.getUseReceivableHmkCode());// "科目(未収－補助科目)コード",
		list.add(entity.getRhcName());// "補助科目名称",
		list.add(entity.getUseReceivableUmkCode());// "科目(未収－細目/内訳科目)コード",
		list.add(entity.getRucName());// "細目/内訳科目名称",

		return list;

	}

}
