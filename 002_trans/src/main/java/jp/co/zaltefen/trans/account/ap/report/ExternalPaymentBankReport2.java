/*
 * Builds a paged PDF listing of outgoing bank transfers, grouped by a key made of row fields 8, 9,
 * 0, 21, 23, 25 and 3 (request number, payment method, transfer date, bank, branch, account type
 * and requester code). getBaseDocument walks the row lists in order. Whenever that key changes, or
 * the page has reached maxCount detail lines, it prints the pending table, starts a new page and
 * rebuilds the header, stamp box, info block and detail table. writeRow fills detail lines and
 * subtotal lines, sharing the page row counter, running subtotals and current table with
 * getBaseDocument through fields. Only the previous row is compared, so rows of one group must be
 * adjacent to be subtotalled together.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;
import com.klg.jclass.page.JCUnit.Measure;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 外部総合振込内訳帳票
 */
public class ExternalPaymentBankReport2 extends PDFReportBase {
	
    /** 該当ページの行番号 */
    private int row = 0;
    
    /** 最大行数  */
    private final int MAX_ROW = 20;
    
    /**
     * Caption labels are fetched once per instance through the inherited getWord as the fields are
     * initialised; the table builders only read them.
     */
    private String title = getWord("C02543"); //外部総合振込内訳
    
    private String messrs = getWord("C02541"); //御中
    
    private String inspection = getWord("C02542"); //調印
    
    private String paymentMethod  = getWord("C00233"); //支払方法
    
    private String payerName = getWord("C10133"); //ご依頼人名
    
    private String accountNo = getWord("C00794"); //口座番号
    
    private String acceptanceNo = getWord("C10373"); //依頼書番号
    
    private String transferDate = getWord("C10365"); //振込日
    
	/**
	 * The labels from here to total head the nine detail columns and the subtotal line;
	 * transferBank sits over two merged header cells.
	 */
	private String number = getWord("C00410"); //番号

	private String payee = getWord("C01690"); //支払先

	private String transferBank = getWord("C00952"); //振込先銀行
	
	private String depositType = getWord("C01326"); //預金種別

	private String recipient = getWord("C00021"); //受取人

	private String transferCommission = getWord("C01183"); //振込手数料

	private String transferMoney = getWord("C02471"); //振込金額
	
	private String total = getWord("C00165"); //小計
   
    /** 右寄せテキストスタイル */
    private JCTextStyle boldRihtStyle = createRightStyle(14);

    /** 左寄せテキストスタイル */
    private JCTextStyle boldLeftStyle = createLeftStyle(14);
	
    /** 中央寄せテキストスタイル */
    private JCTextStyle centerTextStyle = createCenterStyle(11);

    /** 左寄せテキストスタイル */
    private JCTextStyle leftTextStyle = createLeftStyle(11);
	
    /** 右寄せテキストスタイル */
    private JCTextStyle rightTextStyle = createRightStyle(11);
    
    /** 開設銀行名 */
    private String bankName = "";
    
    /** 開設支店名 */
    private String branceName = "";
    
    /** 預入金種類 */
    private String depositTypeValue = "";
    
    /** 口座番号 */
    private String accountNoValue = "";
    
    /** 振込日 */
    private String transferDateValue = "";
    
    /** ご依頼人名 */
    private String payerNameValue = "";
    
    /** 依頼書番号 */
    private String acceptanceNoValue = "";
    
    /** 支払方法 */
    private String paymentMethodValue = "";
    
    /** PDFテーブル */
    private JCPageTable jcPageTable = null;
    
    /** 振込手数料の小計 */
    private double commissionTotal = 0;
    
    /** 振込金額の小計 */
    private double transferTotal = 0;
    
    /** 振込手数料の合計 */
    private double commissionAllTotal = 0;
    
    /** 振込金額の合計 */
    private double transferAllTotal = 0;
    
    /** 依頼書番号 */
    private String strAcceptNo = "";
    
    /** 支払方法 */
    private String strPayDivision = "";
    
    /** 振込日 */
    private String strTransferDate = "";
    
    /** 振込銀行コード */
    private String strTransBankCode = "";
    
    /** 振込支店コード */
    private String strTransBranceCode = "";
    
    /** 預入金種別コード */
    private String strAccountCode = "";
    
    /** ご依頼人コード */
    private String strHohCode = "";
    
    /** 依頼書番号 */
    private String acceptNo = "";
    
    /** 支払方法 */
    private String payDivision = "";
    
    /** 振込日 */
    private String transfeDate = "";
    
    /** 振込銀行コード */
    private String transBankCode = "";
    
    /** 振込支店コード */
    private String transBranceCode = "";
    
    /** 預入金種別コード */
    private String accountCode = "";
    
    /** ご依頼人コード */
    private String hohCode = "";
    
    /** 小計出力フラグ */
    private boolean isCountFlg = false;
    
    /** 最終行フラグ */
    private boolean isLastRow = false;
    
    /** 行数 */
    private int accountRow = 1;
    /**
     * @param lang 言語
     * @param isDirect 自動出力フラグ true:自動出力
     * @throws TException
     */
    public ExternalPaymentBankReport2(String lang, boolean isDirect) throws TException {
        super(lang, isDirect);
        // Page numbering starts at 1. getBaseDocument increments it only on a page break inside
        // one group and sets it back to 1 whenever a new group starts.
        pageCount = 1;
    }

    /**
     * @see jp.co.zaltefen.trans.account.ap.report.PDFReportBase#getBaseDocument(java.util.List)
     */
    @Override
    public JCDocument getBaseDocument(List datas) throws TException {
    	
    	//行データ
        List lstRow;
        
        // An EndOfFrameException from any print or table call in the loop is caught below and
        // rethrown as a TException.
        try {
            JCFlow jcFlow = new JCFlow(jCdocument);
            jcFlow.setCurrentTextStyle(currentStyle);
            // Underlining is set on the shared currentStyle, which makeHeaderTable later uses to
            // print the title; the style is then set on the flow again after the change.
            currentStyle.setUnderlining(2);
            jcFlow.setCurrentTextStyle(currentStyle);
            // Hands MAX_ROW (20) to the inherited setMaxCount; the loop later compares row with
            // the inherited maxCount to force a page break.
            setMaxCount(MAX_ROW);
            
            for (int i = 0; i < datas.size(); i++) {
            	lstRow = (List) datas.get(i);
            	//作成データの最後の１行
            	if (i == datas.size() - 1) {
            		// Flags the final input row so writeRow prints the last group's subtotal
            		// directly under it, because no later key change will trigger one.
            		isLastRow = true;
            	}
            	//最初の1行目以外で、前行と体系が異なる場合
            	if (i != 0 && (!acceptNo.equals(Util.avoidNull(lstRow.get(8)))
            		|| !payDivision.equals(Util.avoidNull(lstRow.get(9)))
            		|| !transfeDate.equals(Util.avoidNull(lstRow.get(0)))
            		|| !transBankCode.equals(Util.avoidNull(lstRow.get(21)))
            		|| !transBranceCode.equals(Util.avoidNull(lstRow.get(23)))
            		|| !accountCode.equals(Util.avoidNull(lstRow.get(25)))
            		|| !hohCode.equals(Util.avoidNull(lstRow.get(3))))) {
            		//小計出力と行数のリセット
    				isCountFlg = true;
    				// A key differing from the previous row (the acceptNo set, which
    				// saveCountValue refreshes on every row) means a subtotal is owed for the
    				// previous group, and detail numbering restarts at 1. The first row (i == 0)
    				// never takes this branch.
    				accountRow = 1;
    				saveCountValue(lstRow);
            		
            	} else {
            		// Same key: the stored values are rewritten with identical ones and no
            		// subtotal is owed.
            		saveCountValue(lstRow);
            		isCountFlg = false;
            	}
            	// The strAcceptNo set changes only here, so this test fires on a new group or when
            	// row has reached maxCount; either way a new page with fresh tables follows.
            	// Example with maxCount 20: after rows 0 to 19 of one group, the 21st row finds
            	// row == 20 and opens the next page without a subtotal.
            	if (!strAcceptNo.equals(Util.avoidNull(lstRow.get(8)))
            		|| !strPayDivision.equals(Util.avoidNull(lstRow.get(9)))
            		|| !strTransferDate.equals(Util.avoidNull(lstRow.get(0)))
            		|| !strTransBankCode.equals(Util.avoidNull(lstRow.get(21)))
            		|| !strTransBranceCode.equals(Util.avoidNull(lstRow.get(23)))
            		|| !strAccountCode.equals(Util.avoidNull(lstRow.get(25)))
            		|| !strHohCode.equals(Util.avoidNull(lstRow.get(3))) || row == maxCount) {
            		
            		// Stores the new key before any printing so that later rows of this group
            		// compare equal.
            		saveChangeValue(lstRow);
	            	// Skipped for the first row, when no table has been built yet and nothing
	            	// needs closing.
	            	if (!Util.isNullOrEmpty(jcPageTable)) {
	            		// The owed subtotal goes into the slot right after the group's last detail
	            		// line, before the table is printed. The sums are then zeroed so the next
	            		// group starts from 0. Example: detail commissions 330 and 440 give a
	            		// subtotal line of 770.
	            		if (isCountFlg) {
	            			//部分小計書き込み
	            			this.writeRow(row, lstRow, true, false);
	            			isCountFlg = false;
	            			commissionTotal = 0;
	                    	transferTotal = 0;
	            		}
	            		
	            		// Prints the filled detail table of the page being closed.
	            		jcFlow.print(jcPageTable);
	            		//最大行数に達した場合はページ番号を加算、それ以外はリセット
		                if (row == maxCount) {
		                    // A break caused by a full page continues the same group's numbering
		                    // (1, 2, …), while a group change restarts at 1.
		                    pageCount++;
		                    
		                } else {
		                    pageCount = 1;
		                }

		                // row goes back to 0 because each page gets a new detail table whose rows
		                // are indexed from 0.
		                jcFlow.newPage();
		                row = 0;
	            	} 
	            	
	            	//依頼書のデータ
	            	bankName = Util.avoidNull(lstRow.get(1));
	            	// Bank, branch and transfer date come from the first row of the new page and
	            	// feed makeHeaderTable.
	            	branceName = Util.avoidNull(lstRow.get(2));
	            	transferDateValue= Util.avoidNull(lstRow.get(0));
	            	
	            	//ヘッダテーブル
	            	makeHeaderTable();
	            	// Each make method replaces jcPageTable, so every table must be printed before
	            	// the next one is built.
	            	jcFlow.print(jcPageTable);
	            	
	            	//調印テーブル
	            	makeSignTable();
	            	jcFlow.print(jcPageTable);

            		//基本情報テーブル
            		setInfoTableValue(lstRow);
            		// setInfoTableValue must run first, since makeInfoTable reads the fields it
            		// fills.
            		makeInfoTable();
            		// The detail table built next is not printed here. It stays in jcPageTable and
            		// collects rows until the next break or the end of the loop.
            		jcFlow.print(jcPageTable);
            		//明細テーブル
            		makeDetailTable();
            	} 
            	// By this point isCountFlg is always false: when it was set, the page-break branch
            	// also ran and cleared it. So this writes a detail line, plus the final subtotal
            	// when isLastRow is set.
            	writeRow(row, lstRow, isCountFlg, isLastRow);
            	// Only detail lines are counted. A subtotal written at a break lands in the slot
            	// at index row and is never counted.
            	row++;
            	
            }
            // Prints the last page's table, which the loop leaves unprinted.
            jcFlow.print(jcPageTable);

        } catch (EndOfFrameException e) {
            // Rethrown with message code W00112 and no message arguments.
            throw new TException(e, "W00112", new Object[0]);
        }

        // Returns the inherited jCdocument that the flow wrote into.
        return jCdocument;
    }
    
    /**
     * @param lstRow
     */
    private void saveChangeValue(List lstRow) {
		// Stores the page-break key. It reads the same positions as saveCountValue, so both key
		// sets hold the same values after every loop step.
		strAcceptNo = Util.avoidNull(lstRow.get(8));
		strPayDivision = Util.avoidNull(lstRow.get(9));
		strTransferDate = Util.avoidNull(lstRow.get(0));
		strTransBankCode = Util.avoidNull(lstRow.get(21));
		strTransBranceCode = Util.avoidNull(lstRow.get(23));
		strAccountCode = Util.avoidNull(lstRow.get(25));
		strHohCode = Util.avoidNull(lstRow.get(3));
	}
    
    /**
     * @param lstRow
     */
    private void saveCountValue(List lstRow) {
		// Called on every row, so these always hold the previous row's key when the next row is
		// tested.
		acceptNo = Util.avoidNull(lstRow.get(8));
		payDivision = Util.avoidNull(lstRow.get(9));
		transfeDate = Util.avoidNull(lstRow.get(0));
		transBankCode = Util.avoidNull(lstRow.get(21));
		transBranceCode = Util.avoidNull(lstRow.get(23));
		accountCode = Util.avoidNull(lstRow.get(25));
		hohCode = Util.avoidNull(lstRow.get(3));
	}
    
    /**
     * @param lstRow
     */
    private void setInfoTableValue(List lstRow) {
		//依頼書番号
		acceptanceNoValue = Util.avoidNull(lstRow.get(8));
		//口座
		accountNoValue = Util.avoidNull(Util.avoidNull(lstRow.get(7)));
		//預入金種別
		depositTypeValue = Util.avoidNull(getWordByDepositType(Util.avoidNull(lstRow.get(6))));
		//支払方法
		paymentMethodValue = Util.avoidNull(lstRow.get(3)) + " " +Util.avoidNull(lstRow.get(4));
		//ご依頼人
		payerNameValue =Util.avoidNull(lstRow.get(5));
	}
    /**
     * @param kbn 預入金種別コード
     * @return String 固定値 1:普通 2:当座 3:貯蓄 それ以外:その他
     */
    private String getWordByDepositType(String kbn) {
    	// Any value other than "1", "2" or "3", including null, falls through to the C00368
    	// caption.
    	if ("1".equals(kbn)) {
    		return getWord("C00463"); //普通
    	} else if ("2".equals(kbn)) {
    		return getWord("C00397"); //当座
    	} else if ("3".equals(kbn)) {
    		return getWord("C00045"); //貯蓄
    	}
    	return getWord("C00368"); //その他
    }
    /**
     * @param acceptanceNoValue 依頼書番号 セット
     */
    public void setAcceptanceNoValue(String acceptanceNoValue) {
    	
		// Callers can preset header values through these public setters, but getBaseDocument
		// overwrites each of them from the row data whenever it starts a page.
		this.acceptanceNoValue = acceptanceNoValue;
	}
    /**
     * @param accountNoValue 口座番号 セット
     */
    public void setAccountNoValue(String accountNoValue) {
		this.accountNoValue = accountNoValue;
	}
    
    /**
     * @param depositTypeValue 預入金種別 セット
     */
    public void setDepositTypeValue(String depositTypeValue) {
		// Unlike the other setters, this one takes a code and stores its caption; for example, "2"
		// becomes the C00397 word.
		this.depositTypeValue = getWordByDepositType(depositTypeValue);
	}
    
    /**
     * @param payerNameValue ご依頼人名 セット
     */
    public void setPayerNameValue(String payerNameValue) {
		this.payerNameValue = payerNameValue;
	}
    

    /**
     * @param transferDateValue 振込日セット
     */
    public void setTransferDateValue(String transferDateValue) {
		this.transferDateValue = transferDateValue;
	}

	/**
     * ヘッダテーブルの作成
     */
    private void makeHeaderTable() {
        //テーブルの初期化
        jcPageTable = new JCPageTable(jCdocument, 9);
        jcPageTable.setDefaultTopMargin(new Measure(JCUnit.CM, 0.0d));
        jcPageTable.setDefaultBottomMargin(new Measure(JCUnit.CM, 0.0d));
        //幅サイズ設定
        jcPageTable.setColumnWidth(0, new Measure(JCUnit.CM, 3.25d));
        jcPageTable.setColumnWidth(1, new Measure(JCUnit.CM, 1.85d));
        jcPageTable.setColumnWidth(2, new Measure(JCUnit.CM, 2d));
        jcPageTable.setColumnWidth(3, new Measure(JCUnit.CM, 0.25d));
        jcPageTable.setColumnWidth(4, new Measure(JCUnit.CM, 2.25d));
        jcPageTable.setColumnWidth(5, new Measure(JCUnit.CM, 3.2d));
        jcPageTable.setColumnWidth(6, new Measure(JCUnit.CM, 1.65d));
        jcPageTable.setColumnWidth(7, new Measure(JCUnit.CM, 5.15d));
        jcPageTable.setColumnWidth(8, new Measure(JCUnit.CM, 6.65d));
        // The column widths above add up to 26.25 cm.
        jcPageTable.setAlignment(4);
        //セルグループ作成
        jcPageTable.spanCells(0, 0, 1, 3);
        jcPageTable.spanCells(1, 0, 1, 2);
        jcPageTable.spanCells(0, 3, 2, 5);
        jcPageTable.spanCells(3, 3, 3, 5);
        jcPageTable.spanCells(2, 0, 1, 2);
        jcPageTable.spanCells(3, 0, 1, 2);
        //セル罫線セット
        jcPageTable.setAllBorders(nonlineStyle);
        // All borders are switched off first, so the bold rule under cell (1, 0), which holds the
        // branch name, is the only visible line in this table.
        jcPageTable.getCell(1, 0).setBottomBorderStyle(boldlineStyle);
        //セルデータセット
        jcPageTable.getCell(0, 0).setTopMargin(new Measure(JCUnit.CM, 0.3d));
        jcPageTable.printToCell(0, 3, currentStyle, title);
        jcPageTable.printToCell(0, 0, boldLeftStyle, bankName);
        jcPageTable.printToCell(1, 0, boldLeftStyle, branceName);
        jcPageTable.printToCell(2, 0, boldRihtStyle, messrs);
        // kaiName, an inherited field, goes in row 3 of the left block, below the row holding
        // messrs.
        jcPageTable.printToCell(3, 0, leftTextStyle, kaiName);
        // Joins the transferDate caption and transferDateValue (row field 0) inside full-width
        // parentheses.
        jcPageTable.printToCell(3, 3, centerTextStyle, "（" + transferDate + "：" +transferDateValue +"）");
    }
    
    /**
     * 基本情報テーブルの作成
     */
    private void makeInfoTable() {
        //テーブルの初期化
        jcPageTable = new JCPageTable(jCdocument, 9, new Measure(JCUnit.CM, 2.85d));
        jcPageTable.setDefaultTopMargin(new Measure(JCUnit.CM, 0.0d));
        jcPageTable.setDefaultBottomMargin(new Measure(JCUnit.CM, 0.0d));
        //幅サイズ設定
        jcPageTable.setColumnWidth(0, new Measure(JCUnit.CM, 3.0d));
        jcPageTable.setColumnWidth(1, new Measure(JCUnit.CM, 9.7d));
        jcPageTable.setColumnWidth(2, new Measure(JCUnit.CM, 1.23d));
        jcPageTable.setColumnWidth(3, new Measure(JCUnit.CM, 0.57d));
        jcPageTable.setColumnWidth(4, new Measure(JCUnit.CM, 1.85d));
        jcPageTable.setColumnWidth(5, new Measure(JCUnit.CM, 1.85d));
        jcPageTable.setColumnWidth(6, new Measure(JCUnit.CM, 1.85d));
        jcPageTable.setColumnWidth(7, new Measure(JCUnit.CM, 4.5d));
        jcPageTable.setColumnWidth(8, new Measure(JCUnit.CM, 2.2d));
        // The widths add up to 26.75 cm, the same total as the detail table built later.
        jcPageTable.setAlignment(4);
        jcPageTable.setAllBorders(nonlineStyle);
        //支払方法
        jcPageTable.printToCell(1, 0, rightTextStyle, paymentMethod + "：");
        // The payment method text is row fields 3 and 4 joined by a space, as assembled in
        // setInfoTableValue.
        jcPageTable.printToCell(1, 1, leftTextStyle, paymentMethodValue);
        //ご依頼人
        jcPageTable.printToCell(2, 0, rightTextStyle, payerName + "：");
        jcPageTable.printToCell(2, 1, leftTextStyle, payerNameValue);
        //口座
        jcPageTable.printToCell(3, 0, rightTextStyle, accountNo + "：");
        jcPageTable.printToCell(3, 1, leftTextStyle, depositTypeValue + " " + accountNoValue);
        //依頼書番号
        jcPageTable.printToCell(4, 0, rightTextStyle, acceptanceNo + "：");
        jcPageTable.printToCell(4, 1, leftTextStyle, acceptanceNoValue);
        //ページ
        jcPageTable.printToCell(1, 7, rightTextStyle, strPage + " ： ");
        // getBaseDocument has already set pageCount for this page, so each group's first page
        // shows 1.
        jcPageTable.printToCell(1, 8, rightTextStyle,  NumberFormatUtil.formatNumber(pageCount));
        //作成日時
        jcPageTable.printToCell(2, 7, rightTextStyle, strProDay + " ： ");
        jcPageTable.printToCell(2, 8, rightTextStyle, strProDayValue);
        //印字時間
        jcPageTable.printToCell(3, 7, rightTextStyle, strTime + " ： ");
        jcPageTable.printToCell(3, 8, rightTextStyle, strTimeValue);
        //作成者
        jcPageTable.printToCell(4, 7, rightTextStyle, strKeyCurr + " ： ");
        jcPageTable.printToCell(4, 8, rightTextStyle, strKeyCurrValue);
    }

    /**
     * 調印テーブルの作成
     */
    private void makeSignTable() {
        //テーブルの初期化
        jcPageTable = new JCPageTable(jCdocument, 5);
        //セルのサイズ設定
        jcPageTable.setColumnWidth(0, new Measure(JCUnit.CM, 21.8d));
        // The 21.8 cm first column pushes the three 1.3 cm box columns to the right; column 4 has
        // zero width.
        jcPageTable.setColumnWidth(1, new Measure(JCUnit.CM, 1.3d));
        jcPageTable.setColumnWidth(2, new Measure(JCUnit.CM, 1.3d));
        jcPageTable.setColumnWidth(3, new Measure(JCUnit.CM, 1.3d));
        jcPageTable.setColumnWidth(4, new Measure(JCUnit.CM, 0d));
        jcPageTable.setDefaultTopMargin(new Measure(JCUnit.CM, 0.0d));
        jcPageTable.setDefaultBottomMargin(new Measure(JCUnit.CM, 0.0d));
        jcPageTable.setAlignment(4);
        jcPageTable.setAllBorders(nonlineStyle);
        // Row 2 is the 1.28 cm stamp area. Rows 0 and 3 get zero height, so only the caption row
        // and the stamp row take space.
        jcPageTable.getRow(2).setHeight(new Measure(JCUnit.CM,1.28d));
        // The inspection caption is merged across the three box columns of row 1.
        jcPageTable.spanCells(1, 1, 1, 3);
        jcPageTable.getRow(0).setHeight(new Measure(JCUnit.CM,0d));
        jcPageTable.printToCell(0, 0, centerTextStyle, "");
        jcPageTable.printToCell(1, 1, centerTextStyle, inspection);
        // The bold right borders on (2,0) to (2,3) and the bold bottoms on (2,1) to (2,3) outline
        // three stamp boxes under the caption.
        jcPageTable.getCell(2, 0).setRightBorderStyle(boldlineStyle);
        jcPageTable.getCell(2, 1).setBottomBorderStyle(boldlineStyle);
        jcPageTable.getCell(2, 1).setRightBorderStyle(boldlineStyle);
        jcPageTable.getCell(2, 2).setBottomBorderStyle(boldlineStyle);
        jcPageTable.getCell(2, 2).setRightBorderStyle(boldlineStyle);
        jcPageTable.getCell(2, 3).setBottomBorderStyle(boldlineStyle);
        jcPageTable.getCell(2, 3).setRightBorderStyle(boldlineStyle);
        jcPageTable.printToCell(2, 0, centerTextStyle, "");
        jcPageTable.getRow(3).setHeight(new Measure(JCUnit.CM,0d));
        jcPageTable.printToCell(3, 0, centerTextStyle, "");
        //調印のボックスの罫線の作り方
        printCellLines(jcPageTable, boldlineStyle, 1, 1, 1, 3);
    }

    /**
     * 明細テーブルの作成
     * 
     * @throws EndOfFrameException
     */
    private void makeDetailTable() throws EndOfFrameException {

        // 明細テーブル作成
        jcPageTable = new JCPageTable(jCdocument, 9, new Measure(JCUnit.CM, 8));
        jcPageTable.setDefaultCellAlignment(3);
        jcPageTable.setAlignment(4);
        jcPageTable.setColumnWidth(0, new Measure(JCUnit.CM, 1.0d));
        jcPageTable.setColumnWidth(1, new Measure(JCUnit.CM, 4.75d));
        jcPageTable.setColumnWidth(2, new Measure(JCUnit.CM, 3.1d));
        jcPageTable.setColumnWidth(3, new Measure(JCUnit.CM, 3.1d));
        jcPageTable.setColumnWidth(4, new Measure(JCUnit.CM, 2d));
        jcPageTable.setColumnWidth(5, new Measure(JCUnit.CM, 2.2d));
        jcPageTable.setColumnWidth(6, new Measure(JCUnit.CM, 4d));
        jcPageTable.setColumnWidth(7, new Measure(JCUnit.CM, 3.3d));
        jcPageTable.setColumnWidth(8, new Measure(JCUnit.CM, 3.3d));
        // The nine columns match the cells writeRow fills: number, payee, two name columns,
        // deposit type, account, recipient, commission and amount.
        jcPageTable.setEdgeBorders(boldlineStyle);

        // ヘッダーの作成
        JCPageTable header = jcPageTable.createHeaders();
        header.getRow(0).setHeight(new Measure(JCUnit.CM, 0.55d));
        header.getCellFrame(0, 0).print(centerTextStyle, number);
        header.getCellFrame(0, 1).print(centerTextStyle, payee);
        // Header cells 2 and 3 are merged so that transferBank covers both columns, which writeRow
        // fills from fields 12-13 and 14-15.
        header.spanCells(0, 2, 1, 2);
        header.getCellFrame(0, 2).print(centerTextStyle, transferBank);
        header.getCellFrame(0, 4).print(centerTextStyle, depositType);
        header.getCellFrame(0, 5).print(centerTextStyle, accountNo);
        header.getCellFrame(0, 6).print(centerTextStyle, recipient);
        header.getCellFrame(0, 7).print(centerTextStyle, transferCommission);
        header.getCellFrame(0, 8).print(centerTextStyle, transferMoney);
        jcPageTable.setHeaderBorder(boldlineStyle);
        jcPageTable.setEdgeBorders(boldlineStyle);
    }
    
    /**
     * 明細内容を書き込む
     * @param nRowNum 明細行番号
     * @param rowData 行データ
     * @param countFlg 小計出力フラグ
     * @param lastRow 最終行フラグ
     */
    private void writeRow(int nRowNum, List rowData, boolean countFlg, boolean lastRow) {
    	
        // In subtotal mode the line goes at nRowNum, the slot after the group's last detail line,
        // with a bold rule under that detail line at nRowNum - 1. The running subtotals are added
        // to the overall totals, but resetting them is left to the caller.
        if (countFlg) { 
        	commissionAllTotal += commissionTotal;
        	transferAllTotal += transferTotal;
        	// The loop runs over all 9 detail columns.
        	for (int i=0; i < 9; i++) { 
        		jcPageTable.getCell(nRowNum - 1, i).setBottomBorderStyle(boldlineStyle);
        	}
        	jcPageTable.getRow(nRowNum).setHeight(new Measure(JCUnit.CM, 0.55d));
        	jcPageTable.printToCell(nRowNum, 6, rightTextStyle, "＜" + total + "＞");
            jcPageTable.printToCell(nRowNum, 7, rightTextStyle, NumberFormatUtil.formatNumber(commissionTotal, decKetaMesai));
            jcPageTable.printToCell(nRowNum, 8, rightTextStyle, NumberFormatUtil.formatNumber(transferTotal, decKetaMesai));
            // Returns before the detail code, so accountRow is not advanced and nothing from
            // rowData is printed.
            return ;
        }
    	jcPageTable.getRow(nRowNum).setHeight(new Measure(JCUnit.CM, 0.55d));
        // The post-increment prints the current sequence number and readies the next one.
        // getBaseDocument resets accountRow to 1 on a group change but not on a plain page break,
        // so 20 lines on one page continue at 21 on the next.
        jcPageTable.printToCell(nRowNum, 0, rightTextStyle, Util.avoidNull(NumberFormatUtil.formatNumber(accountRow++)));
        // Two fields are joined with a space and passed to StringUtil.leftBX with a length
        // argument: 23 here, 15 for the two name columns, 10 for the account and 18 for the
        // recipient.
        jcPageTable.printToCell(nRowNum, 1, leftTextStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(10)) + " " + Util.avoidNull(rowData.get(11)), 23));
        jcPageTable.printToCell(nRowNum, 2, leftTextStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(12)) + " " + Util.avoidNull(rowData.get(13)), 15));
        jcPageTable.printToCell(nRowNum, 3, leftTextStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(14)) + " " + Util.avoidNull(rowData.get(15)), 15));
        jcPageTable.printToCell(nRowNum, 4, centerTextStyle, getWordByDepositType(Util.avoidNull(rowData.get(16))));
        jcPageTable.printToCell(nRowNum, 5, leftTextStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(17)), 10));
        jcPageTable.printToCell(nRowNum, 6, leftTextStyle, StringUtil.leftBX(Util.avoidNull(rowData.get(18)), 18));
        // An empty commission leaves the cell blank and the subtotal unchanged. A non-numeric one
        // makes Double.valueOf throw NumberFormatException, which getBaseDocument does not catch.
        if (!Util.isNullOrEmpty(Util.avoidNull(rowData.get(19)))) {
        	Double comTotal = Double.valueOf(Util.avoidNull(rowData.get(19)));
        	commissionTotal += comTotal;
        	jcPageTable.printToCell(nRowNum, 7, rightTextStyle, NumberFormatUtil.formatNumber(comTotal, decKetaMesai));
        }
        if (!Util.isNullOrEmpty(Util.avoidNull(rowData.get(20)))) {
        	// The transfer amount in field 20 is handled the same way, summed into transferTotal
        	// and formatted with the inherited decKetaMesai.
        	Double transTotal = Double.valueOf(Util.avoidNull(rowData.get(20)));
        	transferTotal += transTotal;
        	jcPageTable.printToCell(nRowNum, 8, rightTextStyle, NumberFormatUtil.formatNumber(transTotal, decKetaMesai));
        }
        // On the final input row the subtotal goes one line below (nRowNum + 1), under a bold
        // rule, since no later key change will print it. Example: a last group of 330 and 440
        // shows 770 directly under the 440 line.
        if (lastRow) {
        	commissionAllTotal += commissionTotal;
        	transferAllTotal += transferTotal;
        	jcPageTable.getRow(nRowNum + 1).setHeight(new Measure(JCUnit.CM, 0.55d));
        	for (int i=0; i < 9; i++) {
        		jcPageTable.getCell(nRowNum, i).setBottomBorderStyle(boldlineStyle);
        	}
        	jcPageTable.printToCell(nRowNum + 1, 6, rightTextStyle, "＜" + total + "＞");
            jcPageTable.printToCell(nRowNum + 1, 7, rightTextStyle, NumberFormatUtil.formatNumber(commissionTotal, decKetaMesai));
            jcPageTable.printToCell(nRowNum + 1, 8, rightTextStyle, NumberFormatUtil.formatNumber(transferTotal, decKetaMesai));
            nRowNum++;
        }
    }

	
}
