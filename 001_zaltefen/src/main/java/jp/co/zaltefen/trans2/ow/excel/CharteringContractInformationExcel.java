/*
 * Builds a one-sheet Excel workbook that lists time-charter contracts and returns it as bytes.
 * getExcel first stores the yen and US-dollar decimal counts in fields. It then calls
 * createReport, which defines 94 labelled columns and writes one row for each pairing of a
 * contract's hire lines with its broker entries. Each row repeats the contract header, the
 * delivery and redelivery bunker figures, payment terms, hire totals, commission, CVE, bonus and
 * other fields, and ends with the broker fields, so the order of cells must stay aligned with the
 * order of columns. Labels and enum values become display text through getWord.
 */
package jp.co.zaltefen.trans2.ow.excel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.ow.define.AddCommissionUnit;
import jp.co.zaltefen.trans2.ow.define.CVE;
import jp.co.zaltefen.trans2.ow.define.CharterStatus;
import jp.co.zaltefen.trans2.ow.define.ChartererType;
import jp.co.zaltefen.trans2.ow.define.FixDurationUnit;
import jp.co.zaltefen.trans2.ow.define.HireRateType;
import jp.co.zaltefen.trans2.ow.define.PaymentTermCycle;
import jp.co.zaltefen.trans2.ow.define.TimeCountIn;
import jp.co.zaltefen.trans2.ow.model.shipcharter.ShipCharter;
import jp.co.zaltefen.trans2.ow.model.shipcharter.ShipCharterDtlBrokerage;
import jp.co.zaltefen.trans2.ow.model.shipcharter.ShipCharterDtlDelivery;
import jp.co.zaltefen.trans2.ow.model.shipcharter.ShipCharterDtlHire;
import jp.co.zaltefen.trans2.ow.model.shipcharter.ShipCharterHdr;

/**
 * 定期傭船契約入力のExcel
 */
public class CharteringContractInformationExcel extends TExcel {

	/** 円小数点以下桁数 */
	protected int jPYDecimal = 0;

	/** 米ドル小数点以下桁数 */
	protected int uSDDecimal = 0;

	/** 小数点なし */
	protected final int NON_DECIMAL = 0;

	/** 日数用 */
	protected final int DAYS_DECIMAL_POINT = 6;

	/** FO,DO,MGO計算用 */
	protected final int OTHERS_DECIMAL_POINT = 4;

	/** 手数料用 */
	protected final int ADD_COMM_DECIMAL_POINT = 2;

	/**
	 * @param lang 言語コード
	 */
	public CharteringContractInformationExcel(String lang) {
		// Only hands the language code to TExcel; the decimal fields keep their defaults of 0
		// until getExcel sets them.
		super(lang);
	}

	/**
	 * @param charter 傭船契約リスト
	 * @param key 通貨小数点以下桁数（keyCurrency, funCurrency）
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getExcel(List<ShipCharter> charter, Map key) throws TException {

		// Both map entries must hold Integer values, because they are cast and unboxed here,
		// before the try. A missing key or a wrong type therefore fails with a runtime exception
		// that is not wrapped in TException. keyCurrency sets the digits for yen amounts and
		// funCurrency the digits for US-dollar amounts. These fields are shared with createReport,
		// which reads them for every money cell.
		jPYDecimal = (Integer) key.get("keyCurrency");
		uSDDecimal = (Integer) key.get("funCurrency");
		try {
			createReport(charter);
			// getBinary is called only after createReport has filled the sheet, so the returned
			// bytes hold the whole report.
			return getBinary();

		} catch (Exception e) {
			// Any exception raised while building or serializing the workbook, checked or
			// unchecked, leaves as a TException that carries the cause.
			throw new TException(e);
		}
	}

	/**
	 * Expects a non-empty list, because the first element is read to choose one header label
	 * before any row is written; an empty list fails at list.get(0). Money cells take their digits
	 * from jPYDecimal and uSDDecimal, so calling this directly, without getExcel, uses whatever
	 * values those fields hold (0 by default).
	 */
	public void createReport(List<ShipCharter> list) {

		// One sheet holds every contract, and addColumn appends header columns from left to right
		// in the order of the calls.
		TExcelSheet sheet = addSheet(getWord("C00531"));

		sheet.addColumn(getWord("C01367"), 4200);
		sheet.addColumn(getWord("COW040"), 4200);
		sheet.addColumn(getWord("C00922"), 4200);
		sheet.addColumn(getWord("COW002"), 4200);
		// The label of the fifth column depends only on the first contract's type: COW140 when it
		// is TC_IN, otherwise COW141. Later contracts of a different type still appear under that
		// single label.
		if (ChartererType.getType(list.get(0).getChrtHdr().getContractType()) == ChartererType.TC_IN) {
			sheet.addColumn(getWord("COW140"), 6300);
		} else {
			sheet.addColumn(getWord("COW141"), 6300);
		}
		// From here on the column list must match, one for one, the 94 cells that each row adds
		// below. Inserting or moving a column without doing the same to the cells shifts every
		// value after it into the wrong column.
		sheet.addColumn(getWord("COW142"), 4200);
		sheet.addColumn(getWord("C01370"), 4200);
		sheet.addColumn(getWord("COW143"), 4200);
		sheet.addColumn(getWord("COW144"), 4200);
		sheet.addColumn(getWord("COW145"), 4200);
		sheet.addColumn(getWord("COW146"), 4200);
		sheet.addColumn(getWord("COW147"), 4200);
		sheet.addColumn(getWord("COW148"), 6300);
		sheet.addColumn(getWord("COW149"), 6300);
		sheet.addColumn(getWord("COW150"), 6300);
		sheet.addColumn(getWord("COW151"), 6300);
		sheet.addColumn(getWord("COW152"), 6300);
		sheet.addColumn(getWord("COW153"), 4200);
		sheet.addColumn(getWord("COW154"), 6300);
		sheet.addColumn(getWord("COW155"), 6300);
		sheet.addColumn(getWord("COW156"), 6300);
		sheet.addColumn(getWord("COW157"), 6300);
		sheet.addColumn(getWord("COW158"), 6300);
		sheet.addColumn(getWord("COW159"), 6300);
		sheet.addColumn(getWord("COW160"), 6300);
		sheet.addColumn(getWord("COW161"), 6300);
		sheet.addColumn(getWord("COW162"), 6300);
		sheet.addColumn(getWord("COW163"), 6300);
		sheet.addColumn(getWord("COW164"), 6300);
		sheet.addColumn(getWord("COW165"), 6300);
		sheet.addColumn(getWord("COW166"), 6300);
		sheet.addColumn(getWord("COW167"), 6300);
		sheet.addColumn(getWord("COW168"), 6300);
		sheet.addColumn(getWord("COW169"), 6300);
		sheet.addColumn(getWord("COW170"), 6300);
		sheet.addColumn(getWord("COW171"), 6300);
		sheet.addColumn(getWord("COW172"), 6300);
		sheet.addColumn(getWord("COW173"), 6300);
		sheet.addColumn(getWord("COW174"), 6300);
		sheet.addColumn(getWord("COW175"), 6300);
		sheet.addColumn(getWord("COW176"), 6300);
		sheet.addColumn(getWord("COW177"), 6300);
		sheet.addColumn(getWord("COW178"), 6300);
		sheet.addColumn(getWord("COW179"), 4200);
		sheet.addColumn(getWord("COW180"), 6300);
		sheet.addColumn(getWord("COW181"), 6300);
		sheet.addColumn(getWord("COW182"), 6300);
		sheet.addColumn(getWord("COW183"), 6300);
		sheet.addColumn(getWord("COW184"), 6300);
		sheet.addColumn(getWord("COW185"), 6300);
		sheet.addColumn(getWord("COW186"), 6300);
		sheet.addColumn(getWord("COW187"), 6300);
		sheet.addColumn(getWord("COW188"), 6300);
		sheet.addColumn(getWord("COW189"), 6300);
		sheet.addColumn(getWord("COW190"), 6300);
		sheet.addColumn(getWord("COW191"), 6300);
		sheet.addColumn(getWord("COW192"), 6300);
		sheet.addColumn(getWord("COW193"), 6300);
		sheet.addColumn(getWord("COW194"), 6300);
		sheet.addColumn(getWord("COW195"), 6300);
		sheet.addColumn(getWord("COW196"), 6300);
		sheet.addColumn(getWord("COW197"), 6300);
		sheet.addColumn(getWord("COW198"), 6300);
		sheet.addColumn(getWord("COW199"), 6300);
		sheet.addColumn(getWord("COW200"), 6300);
		sheet.addColumn(getWord("COW201"), 6300);
		sheet.addColumn(getWord("COW202"), 6300);
		sheet.addColumn(getWord("COW203"), 6300);
		sheet.addColumn(getWord("C02261"), 4200);
		sheet.addColumn(getWord("C01387"), 6300);
		sheet.addColumn(getWord("COW204"), 6300);
		sheet.addColumn(getWord("C01913"), 6300);
		sheet.addColumn(getWord("C01914"), 6300);
		sheet.addColumn(getWord("COW138"), 4200);
		sheet.addColumn(getWord("C01902"), 4200);
		sheet.addColumn(getWord("COW006"), 6300);
		sheet.addColumn(getWord("COW003"), 6300);
		sheet.addColumn(getWord("C01472"), 4200);
		sheet.addColumn(getWord("C03566"), 6300);
		sheet.addColumn(getWord("COW007"), 6300);
		sheet.addColumn(getWord("COW004"), 6300);
		sheet.addColumn(getWord("COW205"), 4200);
		sheet.addColumn(getWord("COW206"), 4200);
		sheet.addColumn(getWord("COW207"), 4200);
		sheet.addColumn(getWord("COW208"), 4200);
		sheet.addColumn(getWord("COW209"), 4200);
		sheet.addColumn(getWord("COW210"), 4200);
		sheet.addColumn(getWord("COW211"), 4200);
		sheet.addColumn(getWord("COW212"), 6300);
		sheet.addColumn(getWord("COW213"), 6300);
		sheet.addColumn(getWord("C03566"), 6300);
		sheet.addColumn(getWord("COW214"), 4200);
		sheet.addColumn(getWord("COW217"), 4200);
		sheet.addColumn(getWord("COW215"), 3000);

		// データ作成
		for (ShipCharter bean : list) {

			// Three parallel lists of equal length hold one entry per broker, and the index row
			// picks the same broker from all three.
			List<String> brokerName = new ArrayList<String>();
			List<BigDecimal> brokerage = new ArrayList<BigDecimal>();
			List<String> brokerUnit = new ArrayList<String>();

			// ブローカー情報リスト設定
			if (bean.getChrtDtlBrokerage().size() == 0) {
				// With no brokers, one placeholder entry (blank name, null amount, blank unit)
				// still makes the row loop below run once for each hire line.
				brokerName.add("");
				brokerage.add(null);
				brokerUnit.add("");
			} else if (bean.getChrtDtlBrokerage().size() != 1) {
				// With two or more brokers, each one adds its name, its cost and its translated
				// unit word in list order, and that order becomes row order.
				for (ShipCharterDtlBrokerage broker : bean.getChrtDtlBrokerage()) {
					brokerName.add(broker.getBrokerName());
					brokerage.add(broker.getBrokerCost());
					AddCommissionUnit broUnit = AddCommissionUnit.getAddCommission(broker.getBrokerCostUnit());
					brokerUnit.add(getWord(broUnit.getName()));
				}
			} else {
				// Exactly one broker produces the same single entry that the loop above would add.
				brokerName.add(bean.getChrtDtlBrokerage().get(0).getBrokerName());
				brokerage.add(bean.getChrtDtlBrokerage().get(0).getBrokerCost());
				AddCommissionUnit broUnit = AddCommissionUnit.getAddCommission(bean.getChrtDtlBrokerage().get(0)
					.getBrokerCostUnit());
				brokerUnit.add(getWord(broUnit.getName()));
			}

			// Rows per contract equal hire lines times broker entries. For example, 2 hire lines
			// and 3 brokers give 6 rows, each pairing one hire line with one broker. A contract
			// with no hire lines adds no rows at all, even if it has brokers.
			for (ShipCharterDtlHire hire : bean.getChrtDtlHire()) {

				for (int row = 0; row < brokerName.size(); row++) {

					// Each row repeats every header, delivery and total field, so rows of the same
					// contract differ only in their hire fields and broker fields.
					TExcelRow newRow = sheet.addRow();

					// ================= 契約書情報 =================

					ShipCharterHdr hdr = bean.getChrtHdr();

					// Stored codes are turned into enum values and then into words through
					// getWord. The same pattern is used below for time count, duration unit,
					// payment cycle, rate type, status, commission unit and CVE unit.
					ChartererType charterType = ChartererType.getType(hdr.getContractType());
					newRow.addCell(getWord(charterType.getName()), NON_DECIMAL);

					// The second argument of addCell is the digit count that the constants
					// describe. Text values are passed with ADD_COMM_DECIMAL_POINT or NON_DECIMAL
					// in the same way as numbers.
					newRow.addCell(hdr.getCompanyName(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(hdr.getVesselName(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(hdr.getShipFormName(), NON_DECIMAL);
					newRow.addCell(hdr.getCustomerName(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(hdr.getContractNo(), ADD_COMM_DECIMAL_POINT);
					// Contract dates are written through DateUtil as year-month-day text. The
					// delivery, redelivery and hire-period dates below use the DateUtil form that
					// adds hours and minutes.
					newRow.addCell(DateUtil.toYMDString(hdr.getCpDate()), NON_DECIMAL);
					newRow.addCell(hdr.getCpForm(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(DateUtil.toYMDString(hdr.getLayCanFrom()), NON_DECIMAL);
					newRow.addCell(DateUtil.toYMDString(hdr.getLayCanTo()), NON_DECIMAL);

					TimeCountIn timeCount = TimeCountIn.get(hdr.getTimeCount());
					newRow.addCell(getWord(TimeCountIn.getName(timeCount)), NON_DECIMAL);

					// The duration amount and its unit word fill two separate columns.
					newRow.addCell(hdr.getFixDurationAmount(), NON_DECIMAL);

					FixDurationUnit fixDuration = FixDurationUnit.get(hdr.getFixDurationUnit());
					newRow.addCell(getWord(FixDurationUnit.getName(fixDuration)), NON_DECIMAL);

					newRow.addCell(hdr.getDurationMemo(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(hdr.getDeliveryPosition(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(hdr.getRedeliveryPosition(), ADD_COMM_DECIMAL_POINT);

					// ================= デリバリー情報 =================

					ShipCharterDtlDelivery del = bean.getChrtDtlDelivery();

					newRow.addCell(DateUtil.toYMDHMString(del.getDelDate()), NON_DECIMAL);
					newRow.addCell(del.getDelPort(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(del.getDelFoRemark(), ADD_COMM_DECIMAL_POINT);
					// Each fuel grade follows the same pattern: remark, price, quantity, amount.
					// Prices and amounts use the US-dollar digits from funCurrency, and quantities
					// use four digits.
					newRow.addCell(del.getDelFoPrice(), uSDDecimal);
					newRow.addCell(del.getDelFoQuantity(), OTHERS_DECIMAL_POINT);
					newRow.addCell(del.getDelFoAmount(), uSDDecimal);
					newRow.addCell(del.getDelLsfoRemark(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(del.getDelLsfoPrice(), uSDDecimal);
					newRow.addCell(del.getDelLsfoQuantity(), OTHERS_DECIMAL_POINT);
					newRow.addCell(del.getDelLsfoAmount(), uSDDecimal);
					newRow.addCell(del.getDelDoRemark(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(del.getDelDoPrice(), uSDDecimal);
					newRow.addCell(del.getDelDoQuantity(), OTHERS_DECIMAL_POINT);
					newRow.addCell(del.getDelDoAmount(), uSDDecimal);
					newRow.addCell(del.getDelLsdoRemark(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(del.getDelLsdoPrice(), uSDDecimal);
					newRow.addCell(del.getDelLsdoQuantity(), OTHERS_DECIMAL_POINT);
					newRow.addCell(del.getDelLsdoAmount(), uSDDecimal);
					newRow.addCell(del.getDelMgoRemark(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(del.getDelMgoPrice(), uSDDecimal);
					newRow.addCell(del.getDelMgoQuantity(), OTHERS_DECIMAL_POINT);
					newRow.addCell(del.getDelMgoAmount(), uSDDecimal);
					newRow.addCell(del.getDelLsmgoRemark(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(del.getDelLsmgoPrice(), uSDDecimal);
					newRow.addCell(del.getDelLsmgoQuantity(), OTHERS_DECIMAL_POINT);
					newRow.addCell(del.getDelLsmgoAmount(), uSDDecimal);

					// ================= リデリバリー情報 =================

					newRow.addCell(DateUtil.toYMDHMString(del.getRedelDate()), NON_DECIMAL);
					// Redelivery mirrors the delivery block field for field, with the same six
					// fuel grades in the same order and the same digit counts.
					newRow.addCell(del.getRedelPort(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(del.getRedelFoRemark(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(del.getRedelFoPrice(), uSDDecimal);
					newRow.addCell(del.getRedelFoQuantity(), OTHERS_DECIMAL_POINT);
					newRow.addCell(del.getRedelFoAmount(), uSDDecimal);
					newRow.addCell(del.getRedelLsfoRemark(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(del.getRedelLsfoPrice(), uSDDecimal);
					newRow.addCell(del.getRedelLsfoQuantity(), OTHERS_DECIMAL_POINT);
					newRow.addCell(del.getRedelLsfoAmount(), uSDDecimal);
					newRow.addCell(del.getRedelDoRemark(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(del.getRedelDoPrice(), uSDDecimal);
					newRow.addCell(del.getRedelDoQuantity(), OTHERS_DECIMAL_POINT);
					newRow.addCell(del.getRedelDoAmount(), uSDDecimal);
					newRow.addCell(del.getRedelLsdoRemark(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(del.getRedelLsdoPrice(), uSDDecimal);
					newRow.addCell(del.getRedelLsdoQuantity(), OTHERS_DECIMAL_POINT);
					newRow.addCell(del.getRedelLsdoAmount(), uSDDecimal);
					newRow.addCell(del.getRedelMgoRemark(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(del.getRedelMgoPrice(), uSDDecimal);
					newRow.addCell(del.getRedelMgoQuantity(), OTHERS_DECIMAL_POINT);
					newRow.addCell(del.getRedelMgoAmount(), uSDDecimal);
					newRow.addCell(del.getRedelLsmgoRemark(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(del.getRedelLsmgoPrice(), uSDDecimal);
					newRow.addCell(del.getRedelLsmgoQuantity(), OTHERS_DECIMAL_POINT);
					newRow.addCell(del.getRedelLsmgoAmount(), uSDDecimal);

					// ================= ペイメント情報 =================

					PaymentTermCycle cycle = PaymentTermCycle.get(hdr.getCycle());
					// The payment cycle, due date and memo come from the contract header, not from
					// the hire line.
					newRow.addCell(getWord(PaymentTermCycle.getName(cycle)), NON_DECIMAL);
					newRow.addCell(hdr.getDueDate(), ADD_COMM_DECIMAL_POINT);
					newRow.addCell(hdr.getPaymentTermMemo(), ADD_COMM_DECIMAL_POINT);

					// ================= 傭船料情報 =================

					newRow.addCell(DateUtil.toYMDHMString(hire.getFromDate()), NON_DECIMAL);
					newRow.addCell(DateUtil.toYMDHMString(hire.getToDate()), NON_DECIMAL);
					// Day counts use six digits, more than any other column.
					newRow.addCell(hire.getDays(), DAYS_DECIMAL_POINT);

					HireRateType rateType = HireRateType.get(hire.getRateType());
					newRow.addCell(getWord(HireRateType.getName(rateType)), NON_DECIMAL);

					// Hire rates and totals appear in both currencies: yen with the keyCurrency
					// digits and US dollars with the funCurrency digits.
					newRow.addCell(hire.getJPYHireRate(), jPYDecimal);
					newRow.addCell(hire.getUSDHireRate(), uSDDecimal);
					CharterStatus charterStatus = CharterStatus.getCharterStatus(hire.getStatus());
					newRow.addCell(getWord(charterStatus.getName()), NON_DECIMAL);
					newRow.addCell(hire.getRemark(), ADD_COMM_DECIMAL_POINT);

					// ================= 傭船料合計情報 =================

					newRow.addCell(hdr.getJPYTotalHire(), jPYDecimal);
					newRow.addCell(hdr.getUSDTotalHire(), uSDDecimal);

					// ================= アドレスコミッション情報 =================

					newRow.addCell(hdr.getAdressCommission(), ADD_COMM_DECIMAL_POINT);

					// The address commission amount uses two digits, and the next cell holds the
					// unit word derived from its stored unit code.
					AddCommissionUnit addComm = AddCommissionUnit.getAddCommission(hdr.getAdressCommissionUnit());
					newRow.addCell(getWord(addComm.getName()), NON_DECIMAL);

					// ================= CVE情報 =================
					newRow.addCell(hdr.getCve(), OTHERS_DECIMAL_POINT);

					// The CVE value uses four digits and is followed by its unit word.
					CVE cve = CVE.getCve(hdr.getCveUnit());
					newRow.addCell(getWord(cve.getName()), NON_DECIMAL);

					// ================= ボーナス情報 =================

					newRow.addCell(hdr.getBBonus(), OTHERS_DECIMAL_POINT);
					newRow.addCell(hdr.getRBonus(), OTHERS_DECIMAL_POINT);
					newRow.addCell(hdr.getIlohc(), OTHERS_DECIMAL_POINT);

					// ================= その他情報 =================

					newRow.addCell(hdr.getOtherRemark(), ADD_COMM_DECIMAL_POINT);
					// The other amount uses four digits, like the bonus and ILOHC cells above.
					newRow.addCell(hdr.getOtherAmount(), OTHERS_DECIMAL_POINT);
					newRow.addCell(hdr.getRemark(), ADD_COMM_DECIMAL_POINT);

					// ================= ブローカー情報 =================

					newRow.addCell(brokerName.get(row), ADD_COMM_DECIMAL_POINT);

					// A missing brokerage amount, including the placeholder for contracts with no
					// broker, is written through the one-argument addCell as an empty string
					// instead of a numeric cell.
					if (brokerage.get(row) == null) {
						newRow.addCell("");
					} else {
						newRow.addCell(brokerage.get(row), ADD_COMM_DECIMAL_POINT);
					}
					// The broker unit is the last of the 94 cells and is blank for the placeholder
					// entry.
					newRow.addCell(brokerUnit.get(row), NON_DECIMAL);

				}

			}
		}
	}
}
