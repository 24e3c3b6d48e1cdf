/*
 * Builds a paged ledger report that groups result rows by the KMK, HKM, UKM and DEP codes and then
 * by up to three management codes, drawing JClass page tables into the inherited document.
 * setDocument is the entry point: it loads header values through setHeaderData, then walks the
 * rows in list order. Whenever the four-code group key changes it starts a new page with a title
 * table (makePageTitle) and a column-heading table (makeDetailTable), and it writes each row with
 * writeRow. Three tiers of running sums live in fields that writeRow adds to and makeSum prints
 * and zeroes. The shared fields jcPageTable and row let rowNumCheck flush a full page and rebuild
 * the headings, and because breaks are found only by comparing each row with the previous one,
 * rows need to arrive ordered by group key and then by management codes.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.ItemSeparateManagementCode;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 勘定科目別管理コード別集計表
 */
public class ItemSeparateManagementCodeReport extends ReportLayout {

	/** 1ページの最大行数(明細) */
	protected static final int MAX_COUNT = 30;

	/** テキスト設定 */
	protected JCTextStyle currentStyle = createCurrentStyle();

	/** 文章 */
	protected JCDocument jcDocument = null;

	/** ページテーブル */
	protected JCPageTable jcPageTable = null;

	/** 行数カウンタ */
	protected int row = 0;

	/** TABLEの列数 */
	protected int colNum = 8;

	/** 数量の少数点以下桁数 */
	protected int length = 0;

	/** 科目小計のフラグ */
	protected boolean sumFlag = true;

	/** 会社名称 */
	protected String cmpName = "";

	/** 処理日付 */
	protected String processDate = "";

	/** 時間 */
	protected String time = "";

	/** 単位 */
	protected String unit = "";

	/** 範囲開始 */
	protected String strDate = "";

	/** 範囲終了 */
	protected String endDate = "";

	/** 科目コード */
	protected String kmkCode = "";

	/** 補助科目コード */
	protected String swkHkmCode = "";

	/** 内訳コード */
	protected String swkUkmCode = "";

	/** 科目名称 */
	protected String kmkTitelName = "";

	/** 補助科目名称 */
	protected String hkmTitelName = "";

	/** 内訳名称 */
	protected String ukmTitelName = "";

	/** 部門コード */
	protected String bumonCode = "";

	/** 表示区分 */
	protected String dispLvl = "";

	/** 更新区分名称 */
	protected String updKbnName = "";

	/** 配賦先区分 */
	protected String dplSsk = "";

	/** 按分内訳保持区分 */
	protected String udrDepKbn = "";

	/** 勘定区分 */
	protected String kanKbn = "";

	/** 管理コード１ */
	protected String manaIndex1 = "";

	/** 管理コード２ */
	protected String manaIndex2 = "";

	/** 管理コード３ */
	protected String manaIndex3 = "";

	/** 管理名称１ */
	protected String krnName1 = "";

	/** 管理名称２ */
	protected String krnName2 = "";

	/** 管理名称３ */
	protected String krnName3 = "";

	/** 管理コード 1の最終データ */
	protected String krnCode1 = "NULL";

	/** 管理コード 2の最終データ */
	protected String krnCode2 = "NULL";

	/** 管理コード 3の最終データ */
	protected String krnCode3 = "NULL";


	/** 前残 小計 */
	double zenZanS = 0;

	/** 借方金額 小計 */
	double drKinS = 0;

	/** 貸方金額 小計 */
	double crKinS = 0;

	/** 当期増減 小計 */
	double occS = 0;

	/** 前残 合計 */
	double zenZanG = 0;

	/** 借方金額 合計 */
	double drKinG = 0;

	/** 貸方金額 合計 */
	double crKinG = 0;

	/** 当期増減 合計 */
	double occG = 0;

	/** 前残 総合計 */
	double zenZanSG = 0;

	/** 借方金額 総合計 */
	double drKinSG = 0;

	/** 貸方金額 総合計 */
	double crKinSG = 0;

	/** 当期増減 総合計 */
	double occSG = 0;


	/** 中央寄せスタイル */
	protected JCTextStyle centerStyle = createCenterStyle(8);

	/** 左寄せスタイル */
	protected JCTextStyle leftStyle = createLeftStyle(8);

	/** 右寄せスタイル */
	protected JCTextStyle rightStyle = createRightStyle(8);

	/** 列見出しスタイル */
	protected JCTextStyle columnStyle = createColumnStyle(8);

	/** 左寄せスタイル */
	protected JCTextStyle topLeftStyle = createLeftStyle(8);

	/** 右寄せスタイル */
	protected JCTextStyle topRightStyle = createRightStyle(8);

	/** 太い罫線スタイル */
	protected JCDrawStyle boldLineStyle = createBoldLineStyle();


	/**
	 * 翻訳メッセージ
	 */

	/** 勘定科目別管理コード別集計表 */
	protected String tITLE = getWord("C01984");

	/** Page */
	protected String pAGE = getWord("C01585");

	/** 処理日付 */
	protected String pRODAY = getWord("C00902");

	/** 時間 */
	protected String tIME = getWord("C00903");

	/** 単位 */
	protected String sUNIT = getWord("C00907");

	/** 配賦先名称 */
	protected String dPKSSKTITLE = getWord("C00335");

	/** 部門名称 */
	protected String dEPTILENAME = getWord("C01507");

	/** 按分内訳 */
	protected String uDRDEPNAME = getWord("C00904");

	/** 勘定区分 */
	protected String kANNAME = getWord("C00610");

	/** 更新区分 */
	protected String uPDATENAME = getWord("C01069");

	/** 管理コード */
	protected String mANACODETITLE = getWord("C00814");

	/** 前残 */
	protected String zENZAN = getWord("C01817");

	/** 借方金額 */
	protected String dRKIN = getWord("C00080");

	/** 貸方金額 */
	protected String cRKIN = getWord("C00068");

	/** 当期増減 */
	protected String oCCU = getWord("C01819");

	/** 翌期繰越 */
	protected String mONZAN = getWord("C01818");

	/** < 小計 > */
	protected String sUBTOTALTITLE = "<" + getWord("C00277") + ">"; 

	/** <合計> */
	protected String tOTALTITLE = "<" + getWord("C00165") + ">"; 

	/** <総合計> */
	protected String sUMTOTALTITLE = "<" + getWord("C01787") + ">";

	/** その他 */
	protected String oTHER = getWord("C00479");

	/** 開始 */
	protected String bEGIN = getWord("C00898");

	/** 終了 */
	protected String eND = getWord("C00899");

	/** 範囲の区切り */
	protected String lINE = getWord("C01333");

	/**
	 * コンストラクタ
	 * @param lang 言語
	 * @param blSuper
	 * @throws TException
	 */
	public ItemSeparateManagementCodeReport(String lang, boolean blSuper) throws TException {

		// The third argument is passed through unchanged and its meaning lies in ReportLayout.
		super(lang, blSuper, 1);
		// Copies the inherited document reference after super() has run, so the flows and tables
		// below draw into it.
		jcDocument = document;
	}

	/**
	 * 帳票にデータをセットします
	 * 
	 * @param dataMap 情報Map
	 * @param lstResult データ格納のビーン一覧
	 * @throws TException
	 */
	public void setDocument(java.util.Map dataMap, List lstResult) throws TException {

		// Header values must be loaded first because makePageTitle and the number formatting read
		// them; a ParseException from the range dates ends the whole report.
		try {
			setHeaderData(dataMap);

			// JCFlowオブジェクトを作成し、ドキュメントを設定
			JCFlow jcFlow = new JCFlow(jcDocument);
			// This style is set on the flow, so it applies to text printed straight through
			// jcFlow, which is the report title in makePageTitle; table cells use their own
			// styles.
			currentStyle.setUnderlining(2);
			jcFlow.setCurrentTextStyle(currentStyle);

			// タイトル情報格納Map
			Map<String, String> map = new HashMap<>();

			// ページ生成
			for (int i = 0; i < lstResult.size(); i++) {
				// 行の生成
				ItemSeparateManagementCode itemSMC = (ItemSeparateManagementCode) lstResult.get(i);

				// １つの科目の中で
				if (kmkCode.equals(Util.avoidNull(itemSMC.getKMK_CODE())) &&
					swkHkmCode.equals(Util.avoidNull(itemSMC.getHKM_CODE())) &&
					swkUkmCode.equals(Util.avoidNull(itemSMC.getUKM_CODE())) &&
					bumonCode.equals(Util.avoidNull(itemSMC.getDEP_CODE()))) {

					// 行数が３０になると次ページに行く
					rowNumCheck(jcFlow, map);

					// 管理コード1の変わり目の小計
					if("0".equals(manaIndex1) || krnCode1.equals(Util.avoidNull(itemSMC.getKNR_CODE_1()))) {

						// 管理コード2の変わり目の小計
						if(!"0".equals(manaIndex2) && !krnCode2.equals(Util.avoidNull(itemSMC.getKNR_CODE_2()))) {
							// 小計 項目名は(<小計>)
							makeSum("0", row++);
						}

					} else {

						// 小計 項目名は(<小計>)
						makeSum("0", row++);

						// 行数が３０になると次ページに行く
						rowNumCheck(jcFlow, map);

						// <合計出力>
						makeSum("1", row++);
					}

				} else {

					// A new group key arrives here; for the first row the key fields are still "",
					// so any row whose four codes are not all "" takes this branch.
					kmkCode = Util.avoidNull(itemSMC.getKMK_CODE());
					swkHkmCode = Util.avoidNull(itemSMC.getHKM_CODE());
					swkUkmCode = Util.avoidNull(itemSMC.getUKM_CODE());
					bumonCode = Util.avoidNull(itemSMC.getDEP_CODE());
					// Resetting the last-printed management codes makes writeRow print every
					// enabled management name on the group's first row.
					krnCode1 = "NULL";
					krnCode2 = "NULL";
					krnCode3 = "NULL";

					// 一番最初のデータの場合は小計を出さない
					if (!sumFlag) {

						// 行数が３０になると次ページに行く
						rowNumCheck(jcFlow, map);

						// 小計 項目名は(<小計>)
						makeSum("0", row++);

						// 行数が３０になると次ページに行く
						rowNumCheck(jcFlow, map);

						// <合計出力>
						makeSum("1", row++);

						// 行数が３０になると次ページに行く
						rowNumCheck(jcFlow, map);

						// <総合計出力>
						makeSum("2", row++);
					}

					// 次科目の行が来たフラグ
					sumFlag = true;

					// 改ページ(新データが来たらタイトルと明細から始まるので)
					if (jcPageTable != null) {
						// Flushes the previous group's detail table before breaking the page;
						// jcPageTable is still null on the first group, so nothing is printed and
						// row is already 0.
						jcFlow.print(jcPageTable); // ページテーブルにJCFlowへのプリント
						jcFlow.newPage(); // 新しいページを開始する 
						row = 0; // 一番上の行
					}

					// 取得情報のmapへの格納
					map.put("kmkCode", kmkCode);
					// The map outlives this branch: rowNumCheck passes it to makePageTitle on
					// later page breaks, so continuation pages repeat the current group's codes
					// and names.
					map.put("hkmCode", swkHkmCode);
					map.put("ukmCode", swkUkmCode);
					map.put("depCode", bumonCode);
					map.put("kmkName", Util.avoidNull(itemSMC.getKMK_NAME()));
					map.put("hkmName", Util.avoidNull(itemSMC.getHKM_NAME()));
					map.put("ukmName", Util.avoidNull(itemSMC.getUKM_NAME()));
					map.put("depName", Util.avoidNull(itemSMC.getDEP_NAME()));

					// ページタイトルの作成 & 出力
					makePageTitle(jcFlow, map);

					// ページテーブルにJCFlowへのプリント
					jcFlow.print(jcPageTable);

					// 明細部タイトルの作成
					makeDetailTable();
				}

				// 出力
				if (!sumFlag) {
					// 行数が３０になると次ページに行く
					rowNumCheck(jcFlow, map);
				}

				// 出力
				writeRow(row++, itemSMC);

				// 出力してから開始のフラグをたてる
				sumFlag = false;
			}

			// 行数が３０になると次ページに行く
			rowNumCheck(jcFlow, map);

			// 小計出力
			makeSum("0", row++);

			// 行数が３０になると次ページに行く
			rowNumCheck(jcFlow, map);

			// 合計出力
			makeSum("1", row++);

			// 行数が３０になると次ページに行く
			rowNumCheck(jcFlow, map);

			// 総合計出力
			makeSum("2", row++);

			// Flushes the last detail table, which holds the final rows and the closing subtotal,
			// total and grand total.
			jcFlow.print(jcPageTable); //ページテーブルにJCFlowへのプリント

		} catch (ParseException e) {
			// Only the ParseException from setHeaderData is converted here; TException from the
			// helpers passes through unchanged.
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * ヘダー情報の設定
	 * 
	 * @param dataMap 情報Map
	 * @throws ParseException
	 */
	protected void setHeaderData(java.util.Map dataMap) throws ParseException {

		// 帳票ヘダー情報の設定
		cmpName = Util.avoidNull(dataMap.get("kaiName")); // 会社
		// Every map value goes through Util.avoidNull, so a missing key is turned into a string
		// before it is stored.
		unit = Util.avoidNull(dataMap.get("CurCode")); // 単位
		time = Util.avoidNull(dataMap.get("time")); // 時間
		processDate = Util.avoidNull(dataMap.get("processDate")); // 処理日付
		// Each range date is parsed and then formatted again, so the printed value comes from
		// DateUtil's own layout, and an unparsable value raises the ParseException that
		// setDocument converts.
		strDate = DateUtil.toYMDString(DateUtil.toYMDDate(Util.avoidNull(dataMap.get("strDate")))); // 範囲開始
		endDate = DateUtil.toYMDString(DateUtil.toYMDDate(Util.avoidNull(dataMap.get("endDate")))); // 範囲終了
		kmkTitelName = Util.avoidNull(dataMap.get("kmkName")); // 科目名称
		hkmTitelName = Util.avoidNull(dataMap.get("hkmName")); // 補助科目名称
		ukmTitelName = Util.avoidNull(dataMap.get("ukmName")); // 内訳名称
		dispLvl = Util.avoidNull(dataMap.get("dispLvl")); // 表示区分
		updKbnName = Util.avoidNull(dataMap.get("updKbnName")); // 更新区分
		dplSsk = Util.avoidNull(dataMap.get("dplSsk")); // 配賦先区分
		udrDepKbn = Util.avoidNull(dataMap.get("udrDepKbn")); // 按分内訳区分
		kanKbn = Util.avoidNull(dataMap.get("kanKbn")); // 勘定区分
		manaIndex1 = Util.avoidNull(dataMap.get("manaIndex1")); // 管理コード1
		manaIndex2 = Util.avoidNull(dataMap.get("manaIndex2")); // 管理コード2
		manaIndex3 = Util.avoidNull(dataMap.get("manaIndex3")); // 管理コード3
		// A management level set to "0" is disabled, so its name keeps its earlier value ("" on a
		// new instance) and stays blank in the headings and in the other-code summary.
		if (! "0".equals(manaIndex1)) {
			krnName1 = Util.avoidNull(dataMap.get("krnName1")); // 管理名称1
		}
		if (! "0".equals(manaIndex2)) {
			krnName2 = Util.avoidNull(dataMap.get("krnName2")); // 管理名称2
		}
		if (! "0".equals(manaIndex3)) {
			krnName3 = Util.avoidNull(dataMap.get("krnName3")); // 管理名称3
		}
		// 数量の小数点以下桁数
		length = Integer.parseInt(Util.avoidNull(dataMap.get("numLength")));
	}

	/**
	 * ページタイトルの作成
	 * 
	 * @param jcFlow JCFlow
	 * @param map ページタイトルデータ
	 */
	protected void makePageTitle(JCFlow jcFlow, Map<String, String> map) {

		// The title is printed through the flow above the table, in the flow's current text style.
		jcFlow.print(tITLE);
		// テーブル設定 列数 列幅
		jcPageTable = new JCPageTable(jcDocument, 18, new JCUnit.Measure(JCUnit.CM, 1.38));
		// Each call merges cells within one row (the row count argument is 1) from the given start
		// column across the given number of columns, so row 0 is one cell the full width of the
		// table.
		jcPageTable.spanCells(0, 0, 1, 18); // SPAN 打ち
		jcPageTable.spanCells(1, 0, 1, 6); // SPAN 打ち
		jcPageTable.spanCells(1, 6, 1, 6); // SPAN 打ち
		jcPageTable.spanCells(2, 15, 1, 2); // SPAN 打ち
		jcPageTable.spanCells(2, 17, 1, 1); // SPAN 打ち
		jcPageTable.spanCells(3, 0, 1, 1); // SPAN 打ち
		jcPageTable.spanCells(3, 1, 1, 5); // SPAN 打ち
		jcPageTable.spanCells(3, 7, 1, 2); // SPAN 打ち
		jcPageTable.spanCells(3, 9, 1, 6); // SPAN 打ち
		jcPageTable.spanCells(3, 15, 1, 2); // SPAN 打ち
		jcPageTable.spanCells(3, 17, 1, 1); // SPAN 打ち
		jcPageTable.spanCells(4, 0, 1, 1); // SPAN 打ち
		jcPageTable.spanCells(4, 1, 1, 6); // SPAN 打ち
		jcPageTable.spanCells(4, 7, 1, 2); // SPAN 打ち
		jcPageTable.spanCells(4, 9, 1, 6); // SPAN 打ち
		jcPageTable.spanCells(4, 15, 1, 2); // SPAN 打ち
		jcPageTable.spanCells(4, 17, 1, 1); // SPAN 打ち
		jcPageTable.spanCells(5, 0, 1, 1); // SPAN 打ち
		jcPageTable.spanCells(5, 1, 1, 1); // SPAN 打ち
		jcPageTable.spanCells(5, 2, 1, 2); // SPAN 打ち
		jcPageTable.spanCells(5, 4, 1, 3); // SPAN 打ち
		jcPageTable.spanCells(5, 7, 1, 2); // SPAN 打ち
		jcPageTable.spanCells(5, 9, 1, 6); // SPAN 打ち

		jcPageTable.spanCells(5, 15, 1, 2); // SPAN 打ち
		jcPageTable.spanCells(5, 17, 1, 1); // SPAN 打ち

		// Only the first and last columns get their own widths (1.6 cm and 1.8 cm); the other 16
		// keep the 1.38 cm default.
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.6)); // 1列目の幅を設定します。
		jcPageTable.setColumnWidth(17, new JCUnit.Measure(JCUnit.CM, 1.8)); // 18列目の幅を設定します。
		// Zero margins on the leftmost and rightmost cells let the printed text line up with the
		// table edges.
		jcPageTable.getCell(1, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0d)); // 左余白サイズを指定します。
		jcPageTable.getCell(3, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0d)); // 左余白サイズを指定します。
		jcPageTable.getCell(4, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0d)); // 左余白サイズを指定します。
		jcPageTable.getCell(5, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0d)); // 左余白サイズを指定します。
		jcPageTable.getCell(2, 17).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0d)); // 右余白サイズを指定します。
		jcPageTable.getCell(3, 17).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0d)); // 右余白サイズを指定します。
		jcPageTable.getCell(4, 17).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0d)); // 右余白サイズを指定します。
		jcPageTable.getCell(5, 17).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0d)); // 右余白サイズを指定します。

		// 罫線なし
		jcPageTable.setAllBorders(createNonLineStyle());

		// その他管理コードの設定
		StringBuilder buff = new StringBuilder();
		// Joins the enabled management names with " / ", skipping blanks, so with only names 1 and
		// 3 set the text is "( name1 / name3 " followed by the other-label and " )".
		if (!Util.isNullOrEmpty(krnName1)) {
			buff.append(krnName1);
		}
		if (!Util.isNullOrEmpty(krnName2)) {
			if (buff.length() != 0) {
				buff.append(" / ");
			}
			buff.append(krnName2);
		}
		if (!Util.isNullOrEmpty(krnName3)) {
			if (buff.length() != 0) {
				buff.append(" / ");
			}
			buff.append(krnName3);
		}

		// 管理コードが１つでも設定されていたら表示
		if ( 0 != buff.length()) {
			// その他を連結
			buff.insert(0, "( ").append(" ").append(oTHER).append(" )");
		}

		// Column 4 of row 0 lies inside the single cell that spans the whole row.
		jcPageTable.printToCell(0, 4, centerStyle, buff.toString()); // その他管理コード
		// The company name goes in the span at columns 0 to 5 and the date range in the span at
		// columns 6 to 11 of row 1.
		jcPageTable.printToCell(1, 0, leftStyle, cmpName); // 会社

		// 範囲
		jcPageTable.printToCell(1, 7, centerStyle, "( " + bEGIN + " " + strDate + " " + lINE + " " + eND + " " + endDate + " )");

		// The account label comes from the header map, while the code and name after it come from
		// the group map, so each page shows the group it belongs to.
		jcPageTable.printToCell(3, 7, rightStyle, kmkTitelName); // 科目
		// 選んだ科目コードと科目名の表示
		jcPageTable.printToCell(3, 9, leftStyle, ": " + map.get("kmkCode") + " " + map.get("kmkName"));
		// Labels are padded with StringUtil.leftBX to a fixed width (10 here) so the ": value"
		// parts line up down the column.
		jcPageTable.printToCell(3, 0, leftStyle, StringUtil.leftBX(dPKSSKTITLE, 10)); // 配賦先名称
		jcPageTable.printToCell(3, 1, leftStyle, ": " + dplSsk); // 配賦先区分

		// The department code and name come from the group map and change with each new group.
		jcPageTable.printToCell(4, 0, leftStyle, StringUtil.leftBX(dEPTILENAME, 10)); // 部門名称
		// 選んだ部門コードと部門名を表示する
		jcPageTable.printToCell(4, 1, leftStyle, ": " + map.get("depCode") + " " + map.get("depName"));

		// dispLvl "1" or "2" adds the sub-account line, and only "2" adds the breakdown line
		// below; any other value leaves both cells empty.
		if ("1".equals(dispLvl) || "2".equals(dispLvl)) {

			jcPageTable.printToCell(4, 7, rightStyle, hkmTitelName); // 補助科目
			jcPageTable.printToCell(4, 9, leftStyle, ": " + map.get("hkmCode") + " " + map.get("hkmName")); // 選んだ補助科目コードと補助科目名
		}

		// Row 5 carries the allocation-breakdown flag, the account class and the update class,
		// each with its label.
		jcPageTable.printToCell(5, 0, leftStyle, StringUtil.leftBX(uDRDEPNAME, 10)); // 按分内訳
		jcPageTable.printToCell(5, 1, leftStyle, ": " + StringUtil.leftBX(udrDepKbn, 6)); // 按分内訳保持
		jcPageTable.printToCell(5, 2, leftStyle, StringUtil.leftBX(kANNAME, 10) + " : " + StringUtil.leftBX(kanKbn, 5)); // 勘定区分
		jcPageTable.printToCell(5, 4, leftStyle, uPDATENAME + " : " + updKbnName); // 更新区分

		// The breakdown line needs the deepest display level, "2".
		if ("2".equals(dispLvl)) {
			jcPageTable.printToCell(5, 7, rightStyle, ukmTitelName); // 内訳
			// 選んだ内訳コードと内訳名
			jcPageTable.printToCell(5, 9, leftStyle, ": " + map.get("ukmCode") + " " + map.get("ukmName"));
		}

		// The label takes the two-column span at 15 and 16 and the value sits in column 17, which
		// has the zero right margin.
		jcPageTable.printToCell(2, 15, rightStyle, pAGE + " : "); // Page
		// The page count is read while the title is built, after any newPage call, so it numbers
		// the page this title starts.
		jcPageTable.printToCell(2, 17, rightStyle, String.valueOf(jcDocument.getPageCount())); // ページ番号
		jcPageTable.printToCell(3, 15, rightStyle, pRODAY + " : "); // 処理日付
		jcPageTable.printToCell(3, 17, rightStyle, processDate); // 処理日付

		jcPageTable.printToCell(4, 15, rightStyle, tIME + " : "); // 時間
		jcPageTable.printToCell(4, 17, rightStyle, time); // 時間

		jcPageTable.printToCell(5, 15, rightStyle, sUNIT + " : "); // 単位
		jcPageTable.printToCell(5, 17, rightStyle, unit); // 単位
	}

	/**
	 * 明細部タイトルの作成
	 * 
	 * @throws TException
	 */
	protected void makeDetailTable() throws TException {

		// EndOfFrameException from printing into the header frames is wrapped as a TException with
		// the same code used for date errors.
		try {
			// TABLEの作成
			jcPageTable = new JCPageTable(jcDocument, colNum, new JCUnit.Measure(JCUnit.CM, 4));

			jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 4.4)); // 1列目の幅を設定します。
			jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 4.3)); // 2列目の幅を設定します。
			jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 4.3)); // 3列目の幅を設定します。
			jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.5));
			jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.5));
			jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.5)); // 6列目の幅を設定します。
			jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.5)); // 7列目の幅を設定します。
			jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 2.5)); // 8列目の幅を設定します。
			// 罫線の設定
			jcPageTable.setEdgeBorders(boldLineStyle);

			// 一番上の行だけ出力しその行に罫線を付けるためにヘダーを作成する。
			JCPageTable header = jcPageTable.createHeaders();
			// 罫線の設定
			jcPageTable.setHeaderBorder(boldLineStyle);
			// Management names 1 to 3 head columns 0 to 2; a disabled level's name is blank, so
			// that column shows no title.
			JCFrame frame = header.getCellFrame(0, 0); // 1行目の1列目

			// 枠内に文字を出力
			frame.print(columnStyle, krnName1); // 管理名称１
			frame = header.getCellFrame(0, 1); // 1行目の2列目
			// 枠内に文字を出力
			frame.print(columnStyle, krnName2); // 管理名称２
			frame = header.getCellFrame(0, 2); // 1行目の3列目
			// 枠内に文字を出力
			frame.print(columnStyle, krnName3); // 管理名称３
			frame = header.getCellFrame(0, 3); // 1行目の4列目
			// 枠内に文字を出力
			frame.print(columnStyle, StringUtil.leftBX(zENZAN, 16)); // 前残金額
			frame = header.getCellFrame(0, 4); // 1行目の5列目
			// 枠内に文字を出力
			frame.print(columnStyle, dRKIN); // 借方金額
			frame = header.getCellFrame(0, 5); // 1行目の6列目
			// 枠内に文字を出力
			frame.print(columnStyle, cRKIN); // 貸方金額
			frame = header.getCellFrame(0, 6); // 1行目の7列目
			// 枠内に文字を出力
			frame.print(columnStyle, oCCU); // 当期増減
			frame = header.getCellFrame(0, 7); // 1行目の8列目
			// 枠内に文字を出力
			frame.print(columnStyle, StringUtil.leftBX(mONZAN, 16)); // 翌期繰越
		} catch (EndOfFrameException e) {
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * 明細行の作成
	 * 
	 * @param nRowNum 行番号(0開始)
	 * @param dataRow 取得情報
	 */
	protected void writeRow(int nRowNum, ItemSeparateManagementCode dataRow) {

		// 前残計算
		double zenZan = Double.parseDouble(Util.avoidNull(dataRow.getZEN_ZAN()));
		// Each amount is added to all three tiers: S (subtotal), G (total) and SG (grand total),
		// which makeSum prints and zeroes on its own schedule.
		zenZanS += zenZan;
		zenZanG += zenZan;
		zenZanSG += zenZan;

		// 借方計算
		double drKin = Double.parseDouble(Util.avoidNull(dataRow.getDR_KIN()));
		drKinS += drKin;
		drKinG += drKin;
		drKinSG += drKin;

		// 貸方計算
		double crKin = Double.parseDouble(Util.avoidNull(dataRow.getCR_KIN()));
		crKinS += crKin;
		crKinG += crKin;
		crKinSG += crKin;

		// 当期増減計算
		double occu = Double.parseDouble(Util.avoidNull(dataRow.getOCCU()));
		occS += occu;
		occG += occu;
		occSG += occu;

		// A name stays blank unless its level is enabled and its code differs from the one last
		// printed, so repeated codes are shown only once.
		String strKNR_NAME_1 = "";	// 管理名称１
		String strKNR_NAME_2 = "";	// 管理名称２
		String strKNR_NAME_3 = "";	// 管理名称３

		// 管理コードが設定されていて、かつ管理コードが変わっていたら表示
		String strKnrCode1 = Util.avoidNull(dataRow.getKNR_CODE_1());
		// Moving to a new level-1 code resets levels 2 and 3, so their names print again under the
		// new code. For rows (A,X), (A,Y), (B,X): row one prints A and X, row two prints blank and
		// Y, and row three prints B and X.
		if ( ! "0".equals(manaIndex1) && !krnCode1.equals(strKnrCode1) )  {
			krnCode1 = strKnrCode1;
			// 下位の管理コードをクリア
			krnCode2 = "NULL";
			krnCode3 = "NULL";
			strKNR_NAME_1 = Util.avoidNullNT(dataRow.getKNR_NAME_1());
		}
		jcPageTable.printToCell(nRowNum, 0, topLeftStyle, strKNR_NAME_1);
		// The height is set only on the three name cells, at 0.45 cm.
		jcPageTable.getCell(nRowNum, 0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.45));

		// 管理コードが設定されていて、かつ管理コードが変わっていたら表示
		String strKnrCode2 = Util.avoidNull(dataRow.getKNR_CODE_2());
		// Compares with krnCode2 as it stands after the level-1 step, so a reset to "NULL" there
		// makes this test true for any real code.
		if ( ! "0".equals(manaIndex2) && !krnCode2.equals(strKnrCode2) )  {
			krnCode2 = strKnrCode2;
			// 下位の管理コードをクリア
			krnCode3 = "NULL";
			strKNR_NAME_2 = Util.avoidNullNT(dataRow.getKNR_NAME_2());
		}
		jcPageTable.printToCell(nRowNum, 1, topLeftStyle, strKNR_NAME_2);
		jcPageTable.getCell(nRowNum, 1).setHeight(new JCUnit.Measure(JCUnit.CM, 0.45));

		// 管理コードが設定されていて、かつ管理コードが変わっていたら表示
		String strKnrCode3 = Util.avoidNull(dataRow.getKNR_CODE_3());
		// Level 3 is the lowest, so there is nothing below it to clear.
		if ( ! "0".equals(manaIndex3) && !krnCode3.equals(strKnrCode3) )   {
			krnCode3 = strKnrCode3;
			strKNR_NAME_3 = Util.avoidNullNT(dataRow.getKNR_NAME_3());
		}
		jcPageTable.printToCell(nRowNum, 2, topLeftStyle, strKNR_NAME_3);
		jcPageTable.getCell(nRowNum, 2).setHeight(new JCUnit.Measure(JCUnit.CM, 0.45));

		// 前残
		jcPageTable.printToCell(nRowNum, 3, topRightStyle, NumberFormatUtil.formatNumber(zenZan, length));

		// 借方
		jcPageTable.printToCell(nRowNum, 4, topRightStyle, NumberFormatUtil.formatNumber(drKin, length));

		// 貸方
		jcPageTable.printToCell(nRowNum, 5, topRightStyle, NumberFormatUtil.formatNumber(crKin, length));

		// 当期増減
		jcPageTable.printToCell(nRowNum, 6, topRightStyle, NumberFormatUtil.formatNumber(occu, length));

		//翌期繰越
		jcPageTable.printToCell(nRowNum, 7, topRightStyle, NumberFormatUtil.formatNumber((zenZan + occu), length));
	}

	/**
	 * 小計・合計・総合計を作成します
	 * 
	 * @param flag フラグ("0":小計 "1":合計 "2":総合計)
	 * @param nRowNum 行番号(0開始)
	 */
	protected void makeSum(String flag, int nRowNum) {

		// Blanks columns 0 and 1 so a sum row has no management names; column 2 holds the tier
		// label.
		jcPageTable.printToCell(nRowNum, 0, topLeftStyle, ""); //1列目
		jcPageTable.printToCell(nRowNum, 1, topLeftStyle, ""); //2列目
		// Any flag other than "0", "1" or "2" writes only the two blank cells and leaves every
		// accumulator as it is.
		if ("0".equals(flag)) {
			jcPageTable.printToCell(nRowNum, 2, topRightStyle, sUBTOTALTITLE); //3列目 小計
		} else if ("1".equals(flag)) {
			jcPageTable.printToCell(nRowNum, 2, topRightStyle, tOTALTITLE); //3列目 合計
		} else if ("2".equals(flag)) {
			jcPageTable.printToCell(nRowNum, 2, topRightStyle, sUMTOTALTITLE); //3列目 総合計
		}

		// 翌期繰越に金額を表示
		if ("0".equals(flag)) {
			// Carry-forward is printed before the blocks below, because they zero the opening and
			// change accumulators it is computed from.
			jcPageTable.printToCell(nRowNum, 7, topRightStyle, NumberFormatUtil.formatNumber((zenZanS + occS), length));
		} else if ("1".equals(flag)) {
			jcPageTable.printToCell(nRowNum, 7, topRightStyle, NumberFormatUtil.formatNumber((zenZanG + occG), length));
		} else if ("2".equals(flag)) {
			jcPageTable.printToCell(nRowNum, 7, topRightStyle, NumberFormatUtil.formatNumber((zenZanSG + occSG), length));
		}

		// 前残に数値を表示
		if ("0".equals(flag)) {
			// Each tier's printed value is zeroed right after use, so the next subtotal starts
			// from 0 while G and SG keep their sums until their own rows are written.
			jcPageTable.printToCell(nRowNum, 3, topRightStyle, NumberFormatUtil.formatNumber(zenZanS, length));
			zenZanS = 0;
		} else if ("1".equals(flag)) {
			jcPageTable.printToCell(nRowNum, 3, topRightStyle, NumberFormatUtil.formatNumber(zenZanG, length));
			zenZanG = 0;
		} else if ("2".equals(flag)) {
			jcPageTable.printToCell(nRowNum, 3, topRightStyle, NumberFormatUtil.formatNumber(zenZanSG, length));
			zenZanSG = 0;
		}

		// 借方金額数値セット
		if ("0".equals(flag)) {
			jcPageTable.printToCell(nRowNum, 4, topRightStyle, NumberFormatUtil.formatNumber(drKinS, length));
			drKinS = 0;
		} else if ("1".equals(flag)) {
			jcPageTable.printToCell(nRowNum, 4, topRightStyle, NumberFormatUtil.formatNumber(drKinG, length));
			drKinG = 0;
		} else if ("2".equals(flag)) {
			jcPageTable.printToCell(nRowNum, 4, topRightStyle, NumberFormatUtil.formatNumber(drKinSG, length));
			drKinSG = 0;
		}

		// 貸方金額数値セット
		if ("0".equals(flag)) {
			jcPageTable.printToCell(nRowNum, 5, topRightStyle, NumberFormatUtil.formatNumber(crKinS, length));
			crKinS = 0;
		} else if ("1".equals(flag)) {
			jcPageTable.printToCell(nRowNum, 5, topRightStyle, NumberFormatUtil.formatNumber(crKinG, length));
			crKinG = 0;
		} else if ("2".equals(flag)) {
			jcPageTable.printToCell(nRowNum, 5, topRightStyle, NumberFormatUtil.formatNumber(crKinSG, length));
			crKinSG = 0;
		}

		// 当期増減数値セット
		if ("0".equals(flag)) {
			// In setDocument, S is printed when management code 1 or 2 changes, G when code 1
			// changes, and SG only at a group change or at the end, so SG covers one whole group
			// rather than the whole report.
			jcPageTable.printToCell(nRowNum, 6, topRightStyle, NumberFormatUtil.formatNumber(occS, length));
			occS = 0;
		} else if ("1".equals(flag)) {
			jcPageTable.printToCell(nRowNum, 6, topRightStyle, NumberFormatUtil.formatNumber(occG, length));
			occG = 0;
		} else if ("2".equals(flag)) {
			jcPageTable.printToCell(nRowNum, 6, topRightStyle, NumberFormatUtil.formatNumber(occSG, length));
			occSG = 0;
		}
	}

	/**
	 * 行数が３０になると次ページに行く
	 * 
	 * @param jcFlow JCFlow
	 * @param map タイトル情報格納Map
	 * @throws TException
	 */
	public void rowNumCheck(JCFlow jcFlow, Map<String, String> map) throws TException {

		// 行数が30行(MAX)になったら次ページに移る
		if (row == MAX_COUNT) {

			// 改ページ
			if (jcPageTable != null) {
				// Flushes the full table before the page break; the null test covers a call made
				// before any table exists.
				jcFlow.print(jcPageTable); // ページテーブルにJCFlowへのプリント
				jcFlow.newPage(); // 新しいページを開始する
				// Rows are counted per detail table, so a new table starts again at row 0.
				row = 0; // row = 0 初期化
			}

			// ページタイトルの作成
			makePageTitle(jcFlow, map);

			// The title table has to be printed before makeDetailTable replaces jcPageTable with
			// the new detail table, which then takes the following rows.
			jcFlow.print(jcPageTable); // ページテーブルにJCFlowへのプリント

			// 明細部タイトルの作成
			makeDetailTable();
		}
	}
}
