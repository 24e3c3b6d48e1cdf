/*
 * Loads a 59-column CSV of journal interface rows into the interface table, checking every line
 * before it is built into an IfSwkDat and inserted. It also passes the same set of receipt
 * conditions to two stored steps on the receipt DAO, check and execute, and returns their status
 * and message in a map. It can also render interface rows as CSV bytes and insert a list of rows
 * after filling each one's counterpart account codes from the opposite debit/credit side. The
 * three DAOs are set through setters, and the master DAOs are fetched from the container on each
 * import.
 */
package jp.co.zaltefen.trans.account.gl.logic.another.impl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.AnotherSystemDataReceipt2Dao;
import jp.co.zaltefen.trans.account.gl.dao.ErrDatDao;
import jp.co.zaltefen.trans.account.gl.dao.IfSwkDatDao;
import jp.co.zaltefen.trans.account.gl.entity.AnotherSystemDataReceipt2;
import jp.co.zaltefen.trans.account.gl.entity.ErrDat;
import jp.co.zaltefen.trans.account.gl.entity.IfSwkDat;
import jp.co.zaltefen.trans.account.gl.entity.IfSwkDatParam;
import jp.co.zaltefen.trans.account.gl.logic.another.AnotherSystemDataReceiptLogic2;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.file.TCsvReader;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.DEN_SYU_MSTDao;
import jp.co.zaltefen.trans.master.dao.SYS_MSTDao;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;
import jp.co.zaltefen.trans.master.entity.SYS_MST;

import org.seasar.framework.container.S2Container;

/**
 * 他システム連携データ取込（消込）
 */
public class AnotherSystemDataReceiptLogic2Impl implements AnotherSystemDataReceiptLogic2 {
	
	/**CSVカラム数*/
	private static final int CSV_COLUM_NUM = 59;
	
	/** コンテナ */
	private S2Container container ;
	/** 他システム連携データ取込（消込）Dao */
	private AnotherSystemDataReceipt2Dao receiptDao;
	/** 通算伝票ヘッダデータfDao */
	private IfSwkDatDao ifSwkDatDao;
	/** エラーデータdao */
	private ErrDatDao errDatDao;
	
	/**
	 * CSV文字タイプ
	 */
	private enum CsvType {
		/** 文字（NVARCHAR） */
		CSV_TYPE_NVARCHAR,
		/** 文字 */
		CSV_TYPE_VARCHAR,
		/** 数値 */
		CSV_TYPE_NUMBER,
	}
	
	/**
	 * インスタンス生成
	 * @param container
	 */
	public AnotherSystemDataReceiptLogic2Impl(S2Container container) {
		// The container is used only by insertIfSwkDatFromCsv, which fetches the system and
		// slip-type master DAOs from it on each call.
		this.container = container;	
	}
	
	/**
	 * ErrDatDaoを設定します。
	 * 
	 * @param errDatDao errDatDao
	 */
	public void setErrDatDao(ErrDatDao errDatDao) {
		// Setter injection. getErrorData and checkMstData dereference this DAO, so it must be set
		// before either is called.
		this.errDatDao = errDatDao;
	}
	
	/**
	 * 通算伝票データDaoを設定します。
	 * 
	 * @param ifSwkDatDao 通算伝票データDao
	 */
	public void setIfSwkDatDao(IfSwkDatDao ifSwkDatDao) {
		// Every import, delete, report and list-insert path goes through this DAO, so it must be
		// injected before any of them runs.
		this.ifSwkDatDao = ifSwkDatDao;
	}

	/**
	 * 他システム連携データ消込Daoを設定します。
	 * 
	 * @param receiptDao 他システム連携データ消込Dao
	 */
	public void setAnotherSystemDataReceipt2Dao(AnotherSystemDataReceipt2Dao receiptDao) {
		// Used by getDetailList, checkMstData and insert; it must be set before those calls.
		this.receiptDao = receiptDao;
	}
	
	/**
	 * 明細データ取得
	 * @param strKaiCode str会社コード
	 * @return 明細データ
	 */
	@Override
	public List<AnotherSystemDataReceipt2> getDetailList(String strKaiCode) {
		return receiptDao.find(strKaiCode);
	}
	
	
	/**
	 * エラーデータ取得処理
	 * @param compCode 会社コード
	 * @return エラーデータ
	 */
	@Override
	public List<ErrDat> getErrorData(String compCode) {
		// The table space name from ServerConfig is passed along with the company code, so the
		// error rows come from the configured table space.
		return errDatDao.findByCompany(compCode,ServerConfig.getTableSpaceName());
	}
	
	/**
	 * メインロジックから呼び出されて通算伝票データ登録を行う
	 * @param file 通算伝票データ登録用CSVファイル
	 * @throws IOException
	 * @throws TException
	 */
	@Override
	public void insertIfSwkDatFromCsv(File file) throws IOException, TException {
		// Declared outside the try so the finally block can close the reader even when a check
		// throws mid-file.
		TCsvReader in = null;
		// Counts lines already inserted; lin + 1 is therefore the 1-based number of the line being
		// processed, which every error message reports.
		int lin = 0;
		try {
			// Both master DAOs are looked up once per file and reused for every line's existence
			// checks.
			SYS_MSTDao sysDao = (SYS_MSTDao) container.getComponent(SYS_MSTDao.class);
			DEN_SYU_MSTDao denSyuDao = (DEN_SYU_MSTDao) container.getComponent(DEN_SYU_MSTDao.class);

			// CSVファイル読み込み
			in = new TCsvReader(file);
			List<String> clmn = null;
			// Reads until readLineToColumnList returns null. Each line is checked, built and
			// inserted before the next is read, so rows before a failing line have already been
			// handed to insert.
			while ((clmn = in.readLineToColumnList()) != null) {
				//１．指定されたカラム数があるか
				if(clmn.size() < CSV_COLUM_NUM){
					throw new TException("W00204", new Object[]{ 
							"C10311",
							(lin + 1) ,
							CSV_COLUM_NUM
						});
				}
				if (CSV_COLUM_NUM < clmn.size()) {
					throw new TException("W00204", new Object[]{ 
							"C10311",
							(lin + 1) ,
							CSV_COLUM_NUM
						});
				}

				// The columns are copied into an array because the check and edit methods take
				// String[]. editIfswkdatEntity also rewrites entries of this array in place.
				String[] arr = new String[clmn.size()];
				for (int cnt = 0;cnt < clmn.size();cnt++) {
					arr[cnt] = clmn.get(cnt);
				}

				// ２．CSVの文字種別等をチェック
				checkCsvColumnType(lin, arr);

				// ３．CSVの必須カラムをチェック
				checkCsvNecessaryColumn(lin, arr, sysDao, denSyuDao);

				// ４．IfSwkDatに編集
				IfSwkDat ifSwkDat = editIfswkdatEntity(arr);

				// ５．通算伝票データ登録
				ifSwkDatDao.insert(ifSwkDat);

				// Incremented only after a successful insert. A NumberFormatException raised while
				// building the entity is turned into W00221 with the same lin + 1 line number.
				lin++;
			}
			// A file with no lines is rejected with W00203.
			if(lin == 0){
				throw new TException("W00203");
			}
		} catch (FileNotFoundException ex) {
			// Only a missing file becomes E00021; other IOExceptions propagate to the caller
			// unchanged.
			throw new TException("E00021");
		} catch (NumberFormatException e) {
			// エラー発生行と項目名
			throw new TException("W00221", new Object[] { 
					"C10311",// 通算伝票データ登録
					(lin + 1)});
		} finally {
			// Runs on every exit path, including after a TException from a check.
			TCsvReader.close(in);
		}
	}
	
	/**
	 * 通算伝票データ登録用Entityに編集
	 * @param colmn CSVデータ行
	 * @return 通算伝票データ
	 * @throws NumberFormatException 数にエラーが出した場合
	 */
	private IfSwkDat editIfswkdatEntity(String[] colmn) throws NumberFormatException {
		// Maps CSV column i to one IfSwkDat property in fixed order, parsing numeric columns to
		// Integer or BigDecimal. Any parse failure surfaces as NumberFormatException to the
		// caller.
		IfSwkDat ifSwkDat ;
		
		// Each entry is passed through Util.avoidNull before use, so the isNullOrEmpty tests below
		// see the normalised values. This overwrites the caller's array.
		for(int i = 0; i < colmn.length; i ++){
			colmn[i] = Util.avoidNull(colmn[i]);
		}
		
		// Columns 14, 15 and 24 go through Integer.valueOf without an emptiness test;
		// csvColumnType marks them required, so empty values are rejected earlier, but a
		// non-numeric value throws. Columns 23, 25, 26, 47, 48 and 58 become null when empty.
		// Column 45 falls back to column 0; for example, an empty column 45 with company code
		// "C001" stores "C001" as the settlement company.
		ifSwkDat = new IfSwkDat();
		
		// 会社コード(10)
		ifSwkDat.setKAI_CODE(colmn[0]);
		// 伝票日付(8)
		ifSwkDat.setSWK_DEN_DATE(colmn[1]);
		// 伝票番号(20)
		ifSwkDat.setSWK_DEN_NO(colmn[2]);
		// 行番号(5)
		ifSwkDat.setSWK_GYO_NO(colmn[3]);
		// 受付部門コード(10)
		ifSwkDat.setSWK_UKE_DEP_CODE(colmn[4]);
		// 摘要コード(10)
		ifSwkDat.setSWK_TEK_CODE(colmn[5]);
		// 摘要(80)
		ifSwkDat.setSWK_TEK(colmn[6]);
		// 承認者コード(10)
		ifSwkDat.setSWK_SYO_EMP_CODE(colmn[7]);
		// 承認日(8)
		ifSwkDat.setSWK_SYO_DATE(colmn[8]);
		// 依頼者社員コード(10)
		ifSwkDat.setSWK_IRAI_EMP_CODE(colmn[9]);
		// 依頼者部門コード(10)
		ifSwkDat.setSWK_IRAI_DEP_CODE(colmn[10]);
		// 依頼日(8)
		ifSwkDat.setSWK_IRAI_DATE(colmn[11]);
		// システム区分(2)
		ifSwkDat.setSWK_SYS_KBN(colmn[12]);
		// 伝票種別(3)
		ifSwkDat.setSWK_DEN_SYU(colmn[13]);
		// 伝票更新区分(2)
		ifSwkDat.setSWK_UPD_KBN(Integer.valueOf(colmn[14]));
		// 決算区分(1)
		ifSwkDat.setSWK_KSN_KBN(Integer.valueOf(colmn[15]));
		// 借方科目コード(10)
		ifSwkDat.setSWK_KMK_CODE(colmn[16]);
		// 借方補助科目コード(10)
		ifSwkDat.setSWK_HKM_CODE(colmn[17]);
		// 借方内訳科目コード(10)
		ifSwkDat.setSWK_UKM_CODE(colmn[18]);
		// 借方部門コード(10)
		ifSwkDat.setSWK_DEP_CODE(colmn[19]);
		// 借方取引先コード(10)
		ifSwkDat.setSWK_TRI_CODE(colmn[20]);
		// 借方社員コード(10)
		ifSwkDat.setSWK_EMP_CODE(colmn[21]);
		// 通貨コード(3)
		ifSwkDat.setSWK_CUR_CODE(colmn[22]);
		// 通貨レート(18.8)
		ifSwkDat.setSWK_CUR_RATE(Util.isNullOrEmpty(colmn[23]) ? null : new BigDecimal(colmn[23]));
		// 借貸区分(1)
		ifSwkDat.setSWK_DC_KBN(Integer.valueOf(colmn[24]));
		// 消費税区分(2)
		ifSwkDat.setSWK_ZEI_KBN(Util.isNullOrEmpty(colmn[25])? null : Integer.valueOf(colmn[25]));
		// 消費税金額(18)
		ifSwkDat.setSWK_ZEI_KIN(Util.isNullOrEmpty(colmn[26]) ? null : new BigDecimal(colmn[26]));
		// 税抜金額計算用税率コード(10)
		ifSwkDat.setSWK_ZEI_CODE(colmn[27]);
		// 行摘要コード(10)
		ifSwkDat.setSWK_GYO_TEK_CODE(colmn[28]);
		// 行摘要(80)
		ifSwkDat.setSWK_GYO_TEK(colmn[29]);
		// 明細仕訳分析コード１～６
		ifSwkDat.setSWK_KNR_CODE_1(colmn[30]);
		// Analysis codes 2 to 6 come straight from columns 31 to 35 with no conversion.
		ifSwkDat.setSWK_KNR_CODE_2(colmn[31]);
		ifSwkDat.setSWK_KNR_CODE_3(colmn[32]);
		ifSwkDat.setSWK_KNR_CODE_4(colmn[33]);
		ifSwkDat.setSWK_KNR_CODE_5(colmn[34]);
		ifSwkDat.setSWK_KNR_CODE_6(colmn[35]);
		// 汎用番号(10)
		ifSwkDat.setSWK_HM_1(colmn[36]);
		// General-purpose numbers 2 and 3 come from columns 37 and 38, after general-purpose
		// number 1 from column 36.
		ifSwkDat.setSWK_HM_2(colmn[37]);
		ifSwkDat.setSWK_HM_3(colmn[38]);
		// 自動仕訳区分(1)
		ifSwkDat.setSWK_AUTO_KBN(colmn[39]);
		// 発生日(8)
		ifSwkDat.setHAS_DATE(colmn[40]);
		// 相手科目コード(10)
		ifSwkDat.setSWK_AT_KMK_CODE(colmn[41]);
		// 相手補助科目コード(10)
		ifSwkDat.setSWK_AT_HKM_CODE(colmn[42]);
		// 相手内訳科目コード(10)
		ifSwkDat.setSWK_AT_UKM_CODE(colmn[43]);
		// 相手部門コード(10)
		ifSwkDat.setSWK_AT_DEP_CODE(colmn[44]);
		// 資金決済会社コード(10)
		ifSwkDat.setSWK_K_KAI_CODE(Util.isNullOrEmpty(colmn[45]) ? Util.avoidNull(colmn[0]) : colmn[45]);
		// 整理番号(20)
		ifSwkDat.setSWK_SEI_NO(colmn[46]);
		// 金額(18)
		ifSwkDat.setSWK_KIN(Util.isNullOrEmpty(colmn[47]) ? null : new BigDecimal(colmn[47]));
		// 入金金額(18)
		ifSwkDat.setSWK_IN_KIN(Util.isNullOrEmpty(colmn[48]) ? null : new BigDecimal(colmn[48]));
		// 決済状況(2)
		ifSwkDat.setSWK_SIHA_KBN(colmn[49]);
		// 決済予定日(8)
		ifSwkDat.setSWK_SIHA_DATE_AP(colmn[50]);
		// 方法コード(3)
		ifSwkDat.setSWK_HOH_CODE_AP(colmn[51]);
		// 保留区分(1)
		ifSwkDat.setSWK_HORYU_KBN(colmn[52]);
		// 取引条件コード(10)
		ifSwkDat.setSWK_TJK_CODE(colmn[53]);
		// アラーム日(8)
		ifSwkDat.setSWK_AR_DATE(colmn[54]);
		// 受取日(8)
		ifSwkDat.setSWK_UKE_DATE(colmn[55]);
		// 銀行コード(10)
		ifSwkDat.setSWK_CBK_CODE(colmn[56]);
		// 築造区分(1)
		ifSwkDat.setSWK_TUKE_KBN(colmn[57]);
		// 入金税込金額(18)
		ifSwkDat.setSWK_IN_ZEI_KIN(Util.isNullOrEmpty(colmn[58]) ? null : new BigDecimal(colmn[58]));
		
		// The entity is returned unsaved; insertIfSwkDatFromCsv performs the insert.
		return ifSwkDat;
	}
	
	/**
	 * CSVの文字種別等のチェック
	 * @param lineNo 行番号
	 * @param arr CSVデータ１行
	 */
	protected void checkCsvColumnType(int lineNo , String[] arr ) throws TException{
		
		// Both arrays hold 59 entries, so every column is checked against the rule with the same
		// index.
		for(int cnt = 0;cnt < arr.length && cnt < csvColumnType.length ;cnt++){
			String column = arr[cnt];
			// This method reads only notNull and length from the rule; the type and deg fields are
			// not consulted here.
			CsvColumnCheck check = csvColumnType[cnt];
			// 必須カラムのチェック
			if(check.notNull && Util.isNullOrEmpty(column))
			{
				// エラー発生行と項目No^
				throw new TException("W00222", new Object[] { 
						"C10311",// 通算伝票データ登録
						(lineNo + 1) ,
						(cnt + 1)
					});
			}
			// The limit is compared with getBytes().length, which is byte length in the platform
			// default charset, not character count. With a charset that encodes each character in
			// 3 bytes, a 27-character 摘要 is 81 bytes and exceeds its limit of 80. The error
			// reports the 1-based column number cnt + 1 and the limit.
			if(!Util.isNullOrEmpty(column) && check.length < column.getBytes().length)
			{
				// エラー発生行と項目No^
				throw new TException("W00223", new Object[] { 
						"C10311",// 通算伝票データ登録
						(lineNo + 1) ,// 行番号
						(cnt + 1),// カラムの番号
						check.length // 許可された最大桁数
					});
			}
		}
		
	}
	
	/**
	 * CSVの必須カラムをチェック
	 * @param lineNo 行番号
	 * @param arr CSVデータ１行
	 * @throws TException SYS_MSTに存在しない場合
	 */
	protected void checkCsvNecessaryColumn(int lineNo , String[] arr , SYS_MSTDao sysDao , DEN_SYU_MSTDao denSyuDao ) throws TException{
		// 「システム区分」がシステムマスタに存在するかチェック
		if(Util.isNullOrEmpty(arr[12])){
			// System class is column index 12, reported as column 13. An empty value fails with
			// W00224 before any master lookup is made.
			throw new TException("W00224", new Object[] { 
					"C10311",// 通算伝票データ登録
					(lineNo + 1) ,// 行番号
					13,// カラムの番号
					"C00980" // カラム名
				});	
		}
		// The lookup key is the company code (column 0) plus the system class. No matching master
		// row gives the same W00224 as an empty value.
		SYS_MST sys = sysDao.getSYS_MSTByKaicodeSyskbn(arr[0], arr[12]);
		if(sys == null){
			throw new TException("W00224", new Object[] { 
					"C10311",// 通算伝票データ登録
					(lineNo + 1) ,// 行番号
					13,// カラムの番号
					"C00980" // カラム名
				});
		}
		
		// 「伝票種別」が伝票種別マスタに存在するかチェック
		if(Util.isNullOrEmpty(arr[13])){
			throw new TException("W00224", new Object[] { 
					"C10311",// 通算伝票データ登録
					(lineNo + 1) ,// 行番号
					14,// カラムの番号
					"C00917" // カラム名
				});
		}
		// Slip type (index 13, reported as column 14) must exist in the slip-type master for the
		// same company.
		DEN_SYU_MST denSyu = denSyuDao.getDEN_SYU_MSTByKaicodeDensyucode(arr[0], arr[13]);
		if(denSyu == null){
			throw new TException("W00224", new Object[] { 
					"C10311",// 通算伝票データ登録
					(lineNo + 1) ,// 行番号
					14,// カラムの番号
					"C00917" // カラム名
				});
		}
		
		//「入力画面区分」が「0：仕訳の入力」は許されない：
		DEN_SYU_MST denSyuMst = denSyuDao.getOtherSystem(arr[0], arr[13]);
		// A second lookup via getOtherSystem is made. A TA_SYS_KBN of "0" is rejected with W00274;
		// a null value goes through avoidNull before the comparison.
		if(Util.avoidNull(denSyuMst.getTA_SYS_KBN()).equals("0")){
			throw new TException("W00274", new Object[] { 
				"C10311",// 通算伝票データ登録
				(lineNo + 1) ,// 行番号
				14,// カラムの番号
				"C00917"
			});
		}
		
		
		// 受取日
		if(Util.isNullOrEmpty(arr[55])){
			// Receipt date (index 55, reported as 56) is required here, although its csvColumnType
			// entry has notNull false.
			throw new TException("W00224", new Object[] { 
					"C10311",// 通算伝票データ登録
					(lineNo + 1) ,// 行番号
					56,// カラムの番号
					"C00431" // カラム名 C00431	受取日
				});
		}
		// The parsed Date is discarded; only a ParseException from convertToDate is turned into
		// W00224 for column 56.
		try{
			convertToDate(arr[55]);
		}
		catch(ParseException ex){
			throw new TException("W00224", new Object[] { 
					"C10311",// 通算伝票データ登録
					(lineNo + 1) ,// 行番号
					56,// カラムの番号
					"C00431" // カラム名 C00431	受取日
				});
		}
	}

	/**
	 * 会社コード(10)
	 * 伝票日付(8)
	 * 伝票番号(20)
	 * 行番号(5)
	 * 受付部門コード(10)
	 * 摘要コード(10)
	 * 摘要(80)
	 * 承認者コード(10)
	 * 承認日(8)
	 * 依頼者社員コード(10)
	 * 依頼者部門コード(10)
	 * 依頼日(8)
	 * システム区分(2)
	 * 伝票種別(3)
	 * 伝票更新区分(2)
	 * 決算区分(1)
	 * 借方科目コード(10)
	 * 借方補助科目コード(10)
	 * 借方内訳科目コード(10)
	 * 借方部門コード(10)
	 * 借方取引先コード(10)
	 * 借方社員コード(10)
	 * 通貨コード(3)
	 * 通貨レート(18.8)
	 * 借貸区分(1)
	 * 消費税区分(2)
	 * 消費税金額(18)
	 * 税抜金額計算用税率コード(10)
	 * 行摘要コード(10)
	 * 行摘要(80)
	 * 明細仕訳分析コード１～６(各10)
	 * 汎用番号(10)
	 * 自動仕訳区分(1)
	 * 発生日(8)
	 * 相手科目コード(10)
	 * 相手補助科目コード(10)
	 * 相手内訳科目コード(10)
	 * 相手部門コード(10)
	 * 資金決済会社コード(10)
	 * 整理番号(20)
	 * 金額(18)
	 * 入金金額(18)
	 * 決済状況(2)
	 * 決済予定日(8)
	 * 方法コード(3)
	 * 保留区分(1)
	 * 取引条件コード(10)		
	 * アラーム日(8)
	 * 受取日(8)
	 * 銀行コード(10)
	 * 築造区分(1)
	 * 入金税込金額(18)
	 */
	private class CsvColumnCheck{
		/** 必須カラム */
		public boolean notNull;
		/** 文字タイプ */
		public CsvType type;
		/** 最大桁数 */
		public int length;
		/** 大数の小数１位。。。の位を示す */
		public int deg1;
		/** 大数の小数２位。。。の位を示す */
		public int deg2;
		
		/**
		 * インスタンス生成
		 * @param notNull 必須カラム
		 * @param length 文字長さ
		 * @param type 文字タイプ
		 * @param deg1 大数の小数１位。。。の位を示す
		 * @param deg2 大数の小数２位。。。の位を示す
		 */
		public CsvColumnCheck (boolean notNull, int length, CsvType type, int deg1, int deg2){
			// deg1 and deg2 are stored per column; the numeric rules in csvColumnType that set
			// them use 2,0 and 1,0.
			this.notNull = notNull;
			this.length = length;
			this.type = type;
			this.deg1 = deg1;
			this.deg2 = deg2;
		}
		/**
		 * インスタンス生成
		 * @param notNull 必須カラム
		 * @param length 文字長さ
		 * @param type 文字タイプ
		 */
		public CsvColumnCheck (boolean notNull, int length, CsvType type){
			// Shorthand for rules with no decimal settings: deg1 and deg2 default to 0.
			this(notNull,length,type,0,0);
		}
		/**
		 * インスタンス生成
		 * @param length 文字長さ
		 * @param type 文字タイプ
		 */
		public CsvColumnCheck (int length, CsvType type){
			// Shorthand for optional columns: notNull is false.
			this(false,length,type);
		}
	}
	
	/** 各カラムの属性配列 */
	private CsvColumnCheck[] csvColumnType = new CsvColumnCheck[]{
			/** 会社コード */
			new CsvColumnCheck(true, 10, CsvType.CSV_TYPE_VARCHAR)//　ノットnullは必要のカラム
			/** 伝票日付 */
			, new CsvColumnCheck(true, 8, CsvType.CSV_TYPE_VARCHAR)//　ノットnullは必要のカラム
			/** 伝票番号 */
			, new CsvColumnCheck(true, 20, CsvType.CSV_TYPE_VARCHAR)//　ノットnullは必要のカラム
			/** 行番号 */
			, new CsvColumnCheck(true, 5, CsvType.CSV_TYPE_VARCHAR)//　ノットnullは必要のカラム
			/** 受付部門コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 摘要コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 摘要 */
			, new CsvColumnCheck(80, CsvType.CSV_TYPE_NVARCHAR)
			/** 承認者コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 承認日 */
			, new CsvColumnCheck(8, CsvType.CSV_TYPE_VARCHAR)
			/** 依頼者社員コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 依頼者部門コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 依頼日 */
			, new CsvColumnCheck(8, CsvType.CSV_TYPE_VARCHAR)
			/** システム区分 */
			, new CsvColumnCheck(2, CsvType.CSV_TYPE_VARCHAR)
			/** 伝票種別 */
			, new CsvColumnCheck(3, CsvType.CSV_TYPE_VARCHAR)
			/** 伝票更新区分 */
			, new CsvColumnCheck(true, 2, CsvType.CSV_TYPE_NUMBER, 2, 0)//　ノットnullは必要のカラム
			/** 決算区分 */
			, new CsvColumnCheck(true, 1, CsvType.CSV_TYPE_NUMBER, 1, 0)//　ノットnullは必要のカラム
			/** 借方科目コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 借方補助科目コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 借方内訳科目コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 借方部門コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 借方取引先コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 借方社員コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 通貨コード */
			, new CsvColumnCheck(3, CsvType.CSV_TYPE_VARCHAR)
			/** 通貨レート */
			, new CsvColumnCheck(18, CsvType.CSV_TYPE_NUMBER)
			/** 借貸区分 */
			, new CsvColumnCheck(true,1, CsvType.CSV_TYPE_NUMBER)
			/** 消費税区分 */
			, new CsvColumnCheck(2, CsvType.CSV_TYPE_NUMBER)
			/** 消費税金額 */
			, new CsvColumnCheck(18, CsvType.CSV_TYPE_NUMBER)
			/** 税抜金額計算用税率コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 行摘要コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 行摘要 */
			, new CsvColumnCheck(80, CsvType.CSV_TYPE_VARCHAR)
			/** 明細仕訳分析コード１ */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR) 
			/** 明細仕訳分析コード２ */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 明細仕訳分析コード３ */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 明細仕訳分析コード４ */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 明細仕訳分析コード５ */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 明細仕訳分析コード６ */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 汎用番号 */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR) 
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 自動仕訳区分 */
			, new CsvColumnCheck(true, 1, CsvType.CSV_TYPE_VARCHAR)
			/** 発生日 */
			, new CsvColumnCheck(8, CsvType.CSV_TYPE_VARCHAR)
			/** 相手科目コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 相手補助科目コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 相手内訳科目コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 相手部門コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 資金決済会社コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 整理番号 */
			, new CsvColumnCheck(20, CsvType.CSV_TYPE_NVARCHAR)
			/** 金額 */
			, new CsvColumnCheck(18, CsvType.CSV_TYPE_NUMBER)
			/** 入金金額 */
			, new CsvColumnCheck(18, CsvType.CSV_TYPE_NUMBER)
			/** 決済状況 */
			, new CsvColumnCheck(2, CsvType.CSV_TYPE_VARCHAR)
			/** 決済予定日 */
			, new CsvColumnCheck(8, CsvType.CSV_TYPE_VARCHAR) 
			/** 方法コード */
			, new CsvColumnCheck(3, CsvType.CSV_TYPE_VARCHAR)
			/** 保留区分 */
			, new CsvColumnCheck(1, CsvType.CSV_TYPE_VARCHAR)
			/** 取引条件コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR) 
			/** アラーム日 */
			, new CsvColumnCheck(8, CsvType.CSV_TYPE_VARCHAR)
			/** 受取日 */
			, new CsvColumnCheck(8, CsvType.CSV_TYPE_VARCHAR)
			/** 銀行コード */
			, new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR)
			/** 築造区分 */
			, new CsvColumnCheck(1, CsvType.CSV_TYPE_VARCHAR) 
			/** 入金税込金額 */
			, new CsvColumnCheck(18, CsvType.CSV_TYPE_NUMBER)
	};
	
	/**
	 * StringをDate型に変換します。
	 * @param str String型日付
	 * @return Date
	 * @throws ParseException 
	 */
	private Date convertToDate(String str) throws ParseException {
		// Empty input gives null rather than an exception.
		if (Util.isNullOrEmpty(str)) {
			return null;
		}
		// Only exactly 8-character input is parsed; any other length returns null without
		// throwing.
		if (str.length() != 8) {
			return null;
		}
		// Inserts slashes after characters 4 and 6; for example, "ABCDEFGH" becomes "ABCD/EF/GH".
		String slashedDate = str.substring(0, 4) + "/" + str.substring(4, 6) + "/" + str.substring(6, 8);
		// DateUtil.toYMDDate parses the slashed text and is the only source of the ParseException
		// declared above.
		return DateUtil.toYMDDate(slashedDate);

	}
	
	/**
	 * 条件に該当するレコードを削除
	 * @param param 条件
	 */
	@Override
	public void deleteIfSwkDat(IfSwkDatParam param){
		// Delegates the whole condition object to the DAO's conditional delete.
		ifSwkDatDao.deleteByCondition(param);
	}
	
	/**
	 * マスタデータチェック
	 * @param conditonMap 条件
	 * @return resultMap 結果Map（String型ステータス、String型メッセージ）
	 */
	@Override
	public Map checkMstData(Map conditonMap) {
		// 処理条件
		String kaiCode = Util.avoidNull(conditonMap.get("kaiCode")); // 会社コード
		// Each condition is read from the map by fixed key and passed through Util.avoidNull.
		String usrCode = Util.avoidNull(conditonMap.get("usrCode")); // ユーザーコード
		String depCode = Util.avoidNull(conditonMap.get("depCode")); // 部門コード
		String denSyu = Util.avoidNull(conditonMap.get("denSyu")); // 伝票種別
		String ukeDateV = Util.avoidNull(conditonMap.get("ukeDateV")); // 受取日Fromー
		String sysKbn = Util.avoidNull(conditonMap.get("sysKbn")); // システム区分
		// saibanFlg, tani and ken go into new BigDecimal, which throws NumberFormatException for
		// non-numeric text. This method does not catch it.
		BigDecimal saibanFlg = new BigDecimal(Util.avoidNull(conditonMap.get("saibanFlg"))); // 採番フラグ
		BigDecimal tani = new BigDecimal(Util.avoidNull(conditonMap.get("tani"))); // 単位
		BigDecimal ken = new BigDecimal(Util.avoidNull(conditonMap.get("ken"))); // 端数処理区分
		String dataKbn = Util.avoidNull(conditonMap.get("dataKbn")); // 参照データ区分
		String denNo = Util.avoidNull(conditonMap.get("denNo")); // 伝票番号
		// The close date is cut to its first 10 characters and its slashes removed, so a value
		// starting "YYYY/MM/DD" becomes "YYYYMMDD". insert applies the same trimming only when the
		// value has at least 10 characters.
		String simeDate = BizUtil.getCloseDate(0, kaiCode); // 月次更新日付(会社コードから取得)
		simeDate = simeDate.substring(0, 10);// 取得出来たシステム日付からYYYY/MM/DDまで取得
		simeDate = simeDate.replaceAll("/", "");// 取得出来たシステム日付を「YYYYMMDD」にする

		// 既存のエラーデータをエラーテーブルから削除
		errDatDao.deleteByCompany(kaiCode);

		// パラメータ用dtoを生成
		AnotherSystemDataReceipt2Dto checkDto = new AnotherSystemDataReceipt2Dto();
		// Just above, existing error rows for this company are deleted, so none from earlier runs
		// remain when receiptDao.check runs. The DTO then carries the twelve inputs to that call.
		checkDto.setInCmpCode(kaiCode); // 会社コード
		checkDto.setInInpUsrCode(usrCode); // ユーザーコード
		checkDto.setInInpDepCode(depCode); // 部門コード
		checkDto.setInDenSyu(denSyu); // 伝票種別
		checkDto.setInUkeDateV(ukeDateV); // 受取日Fromー
		checkDto.setInSysKbn(sysKbn); // システム区分
		checkDto.setInSaibanFlgg(saibanFlg); // 採番フラグ
		checkDto.setInTani(tani); // 単位
		checkDto.setInKen(ken); // 端数処理区分
		checkDto.setInDataKbn(dataKbn); // 参照データ区分
		checkDto.setInSimeDate(simeDate); // 月次更新日付(YYYYMMDD)
		checkDto.setInDenNo(denNo); // 伝票番号
		// 出力データ用dtoを生成(値なし)
		checkDto.setOutStatus(0); // ステータス値。
		checkDto.setOutMsg(""); // 表示メッセージ
		
		// 消込チェック
		receiptDao.check(checkDto);
		
		// 戻り値情報格納
		Map mapProcedureCheck = new HashMap();
		// ステータス値
		mapProcedureCheck.put("OUTSTATUS", String.valueOf(checkDto.getOutStatus()));
		// 表示メッセージ
		mapProcedureCheck.put("OUTMSG", checkDto.getOutMsg());

		// The map's keys are OUTSTATUS, holding the status as a String, and OUTMSG.
		return mapProcedureCheck;
	}

	/**
	 * 消込処理を実行します。
	 * @param conditonMap
	 * @return resultMap
	 */
	@Override
	public Map insert(Map<String, Object> conditonMap) {
		// 処理条件
		String kaiCode = Util.avoidNull(conditonMap.get("kaiCode")); // 会社コード
		// Reads the same conditions as checkMstData, but this method neither clears error data nor
		// catches parse errors, and it calls receiptDao.execute instead of check.
		String usrCode = Util.avoidNull(conditonMap.get("usrCode")); // ユーザーコード
		String depCode = Util.avoidNull(conditonMap.get("depCode")); // 部門コード
		String denSyu = Util.avoidNull(conditonMap.get("denSyu")); // 伝票種別
		String ukeDateV = Util.avoidNull(conditonMap.get("ukeDateV")); // 受取日Fromー
		String sysKbn = Util.avoidNull(conditonMap.get("sysKbn")); // システム区分
		BigDecimal saibanFlg = new BigDecimal(Util.avoidNull(conditonMap.get("saibanFlg"))); // 採番フラグ
		BigDecimal tani = new BigDecimal(Util.avoidNull(conditonMap.get("tani"))); // 単位
		BigDecimal ken = new BigDecimal(Util.avoidNull(conditonMap.get("ken"))); // 端数処理区分
		String dataKbn = Util.avoidNull(conditonMap.get("dataKbn")); // 参照データ区分
		String denNo = Util.avoidNull(conditonMap.get("denNo")); // 伝票番号

		// 月次更新日付取得(会社コードから取得)
		String simeDate = BizUtil.getCloseDate(0, kaiCode);
		// Shorter close-date values are passed on untrimmed and keep any slashes.
		if (10 <= simeDate.length()) {
			simeDate = simeDate.substring(0, 10);// 取得出来たシステム日付からYYYY/MM/DDまで取得
			simeDate = simeDate.replaceAll("/", "");// 取得出来たシステム日付を「YYYYMMDD」にする
		}
		
		// パラメータ用dtoを生成
		AnotherSystemDataReceipt2Dto executeDto = new AnotherSystemDataReceipt2Dto();
		executeDto.setInCmpCode(kaiCode); // 会社コード
		executeDto.setInInpUsrCode(usrCode); // ユーザーコード
		executeDto.setInInpDepCode(depCode); // 部門コード
		executeDto.setInDenSyu(denSyu); // 伝票種別
		executeDto.setInUkeDateV(ukeDateV); // 受取日Fromー
		executeDto.setInSysKbn(sysKbn); // システム区分
		executeDto.setInSaibanFlgg(saibanFlg); // 採番フラグ
		executeDto.setInTani(tani); // 単位
		executeDto.setInKen(ken); // 端数処理区分
		executeDto.setInDataKbn(dataKbn); // 参照データ区分
		executeDto.setInSimeDate(simeDate); // 月次更新日付(YYYYMMDD)
		executeDto.setInDenNo(denNo); // 伝票番号
		// 出力データ用dtoを生成(値なし)
		executeDto.setOutStatus(0); // ステータス値。
		executeDto.setOutMsg(""); // 表示メッセージ
		
		// 消込処理
		receiptDao.execute(executeDto);

		// 戻り値情報格納
		Map mapProcedureExecute = new HashMap();
		// ステータス値
		mapProcedureExecute.put("OUTSTATUS", String.valueOf(executeDto.getOutStatus()));
		// 表示メッセージ
		mapProcedureExecute.put("OUTMSG", executeDto.getOutMsg());

		// Returns the map under the same OUTSTATUS and OUTMSG keys as checkMstData.
		return mapProcedureExecute;

	}

	/**
	 * 伝票データ更新レポート取得
	 * @param param 条件
	 * @return レポートデータ
	 */
	@Override
	public byte[] getCsvReport(IfSwkDatParam param) {
		// Writes the rows matching param as comma-joined lines into an in-memory buffer and
		// returns its bytes.
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			byteArrayOutputStream = new ByteArrayOutputStream();

			// The PrintWriter encodes characters with the platform default charset and buffers
			// them until flushed.
			PrintWriter printWriter = new PrintWriter(byteArrayOutputStream);

			// 明細情報取得
			List lstData = ifSwkDatDao.findByCondition(param);

			// CSVレコード出力
			for (int i = 0; i < lstData.size(); i++) {
				// Each row's field order comes from IfSwkDat.toObjectArray, and every value goes
				// through Util.avoidNull.
				IfSwkDat bean = (IfSwkDat) lstData.get(i);

				// CSV編集
				StringBuffer csvLine = new StringBuffer();
				for (Object obj : bean.toObjectArray()) {
					if (csvLine.length() != 0) {
						csvLine.append(",");
					}
					csvLine.append(Util.avoidNull(obj));
				}

				// println ends each record with the platform line separator.
				printWriter.println(csvLine.toString());
			}

			// Without this flush, buffered characters would be missing from toByteArray.
			printWriter.flush();
			return byteArrayOutputStream.toByteArray();

		} finally {
			// Runs on every exit path, including when the DAO query throws.
			ResourceUtil.closeOutputStream(byteArrayOutputStream);
		}
	}
	
	/**
	 * 相手セット済の通算伝票ヘッダデータを登録します。
	 * 
	 * @param ifSwkDatList 通算伝票ヘッダデータListp
	 */
	@Override
	public void insertIfSwkDat(List<IfSwkDat> ifSwkDatList) {
		// Each entity in the list is completed with counterpart codes and then inserted. The
		// entities are modified in place, so the caller's list sees the changes.
		for(IfSwkDat ifSwkDatTemp : ifSwkDatList){
			ifSwkDatDao.insert(getAtKmkSettedIfSwkDat(ifSwkDatTemp ,ifSwkDatList));
		}
	}
	
	/**
	 * 相手セット済の通算伝票ヘッダデータを返します。
	 * 
	 * @param ifSwkDat1 通算伝票ヘッダデータ
	 * @return 相手セット済の通算伝票ヘッダデータ
	 */
	private IfSwkDat getAtKmkSettedIfSwkDat(IfSwkDat ifSwkDat1 ,List<IfSwkDat> ifSwkDatList){
		// The opposite side is 1 when this row's SWK_DC_KBN is 0, and 0 for any other value.
		int reverseDcDivision = (ifSwkDat1.getSWK_DC_KBN() == 0 ? 1 : 0);
		int reverseDcCount = 0;
		
		for(IfSwkDat ifSwkDatTmp : ifSwkDatList){
			// Copies the account, sub-account, breakdown and department codes from each
			// opposite-side row. On the second such row all four are blanked to "" and the method
			// returns. Example: one debit (0) and two credits (1) give the debit blank codes,
			// while each credit receives the debit's codes.
			if(ifSwkDatTmp.getSWK_DC_KBN() == reverseDcDivision ){
				reverseDcCount++;
				ifSwkDat1.setSWK_AT_KMK_CODE(ifSwkDatTmp.getSWK_KMK_CODE());
				ifSwkDat1.setSWK_AT_HKM_CODE(ifSwkDatTmp.getSWK_HKM_CODE());
				ifSwkDat1.setSWK_AT_UKM_CODE(ifSwkDatTmp.getSWK_UKM_CODE());
				ifSwkDat1.setSWK_AT_DEP_CODE(ifSwkDatTmp.getSWK_DEP_CODE());
				if(reverseDcCount >1){
					ifSwkDat1.setSWK_AT_KMK_CODE("");
					ifSwkDat1.setSWK_AT_HKM_CODE("");
					ifSwkDat1.setSWK_AT_UKM_CODE("");
					ifSwkDat1.setSWK_AT_DEP_CODE("");
					return ifSwkDat1;
				}
			}
		}
		// With no opposite-side row the existing counterpart codes are left as they were; with
		// exactly one they hold that row's codes.
		return ifSwkDat1 ;
	}
	
	
}
