/*
 * Loads journal lines sent by another system into the interface journal table, and runs the check
 * and posting steps on them. insertIfSwkDatFromCsv reads a CSV file row by row and validates each
 * row. It checks the column count, byte lengths and required columns, looks up the system class
 * and slip type in the masters, and requires every row to share the first row's slip type and
 * receipt date. It then maps the row onto an IfSwkDat and inserts it. The mapping writes into the
 * single ifSwkDat field set through setIfSwkDat, so that field must be set before an import, and
 * each row overwrites the previous row's values. Other methods query, delete or export the
 * interface rows by company, system class, slip type and receipt date. checkMstData and insert
 * pass the same condition keys in a DTO to receiptDao and return its status and message as a map.
 */
package jp.co.zaltefen.trans.account.gl.logic.another.impl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.AnotherSystemDataReceiptDao;
import jp.co.zaltefen.trans.account.gl.dao.ErrDatDao;
import jp.co.zaltefen.trans.account.gl.dao.IfSwkDatDao;
import jp.co.zaltefen.trans.account.gl.entity.IfSwkDat;
import jp.co.zaltefen.trans.account.gl.logic.another.AnotherSystemDataReceiptLogic;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.file.TCsvReader;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.DEN_SYU_MSTDao;
import jp.co.zaltefen.trans.master.dao.SYS_MSTDao;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;
import jp.co.zaltefen.trans.master.entity.SYS_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 他システムデータ受取（自動生成）
 */
public class AnotherSystemDataReceiptLogicImpl implements AnotherSystemDataReceiptLogic {

	/** Csv項目タイプ */
	private static enum CsvType {
		/** 全角文字列 */
		CSV_TYPE_NVARCHAR,
		
		/** 半角文字列 */
		CSV_TYPE_VARCHAR,
		
		/** 数字 */
		CSV_TYPE_NUMBER,
	}
	
	/** 他システムデータ受信(自動生成)検索DAO */
	private AnotherSystemDataReceiptDao receiptDao = null;
	
	/** IF用仕訳データDAO */
	private IfSwkDatDao ifSwkDatDao = null;
	
	/** 受信エラーデータDAO */
	private ErrDatDao errDatDao = null;
	
	/**
	 * The one entity that editIfswkdatEntity refills for every CSV row and hands to
	 * ifSwkDatDao.insert. The DAO receives the same object each time, carrying the current row's
	 * values.
	 */
	private IfSwkDat ifSwkDat = null;

	/** 入力項目数 */
	private int NUM_COLUMNS_CSV = 59;
	
	/**
	 * IF用仕訳データ検索
	 * 
	 * @return
	 */
	@Override
	public List getDetailList(String strKaiCode) {
		List lstDate = null;
		// Delegates straight to receiptDao with the company code and returns its list unchanged.
		lstDate = receiptDao.getIfSwkDat(strKaiCode);
		return lstDate;
	}

	/**
	 * Mapで構成された条件成分を基にIF用仕訳データを検索
	 * 
	 * @param conditonMap IF用仕訳データと比較するためのプロパティマップ
	 * @return
	 */
	public List getDataFromIfSwkDat(Map conditonMap) {
		List lstDate = null;
		
		// Each condition is read by key and converted to a String with Util.avoidNull.
		// deleteDataFromIfSwkDat uses the same four keys, so a delete removes what this query
		// selects. getCsvReport passes its condition map here unchanged.
		String strKaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		String strSwkSysKbn = Util.avoidNull(conditonMap.get("swkSysKbn"));
		String strSwkDenSyu = Util.avoidNull(conditonMap.get("swkDenSyu"));
		String strSwkUkeDate = Util.avoidNull(conditonMap.get("swkUkeDate"));
		
		lstDate = ifSwkDatDao.getIfSwkDatByKaicodeSyskbnDensyuUkedate(strKaiCode,strSwkSysKbn,strSwkDenSyu,strSwkUkeDate);
		
		return lstDate;
	}
	
	/**
	 * IF用仕訳データ検索
	 * 
	 * @return
	 */
	@Override
	public List getDataFromIfSwkDatByParam(String strKaiCode,String strSwkSysKbn , String strSwkDenSyu,String strSwkUkeDate){
		List lstDate = null;
		
		// Runs the same DAO query as getDataFromIfSwkDat, but takes the four values as arguments
		// instead of a map.
		lstDate = ifSwkDatDao.getIfSwkDatByKaicodeSyskbnDensyuUkedate(strKaiCode,strSwkSysKbn,strSwkDenSyu,strSwkUkeDate);
		
		return lstDate;
	}
	
	/**
	 * Mapで構成された条件成分を基に受信エラーデータを検索
	 * 
	 * @param conditonMap IF用仕訳データと比較するためのプロパティマップ
	 * @return
	 */
	@Override
	public List getDataFromErrDat(Map conditonMap) throws ParseException{
		List lstDate = null;
		
		String strKaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		String strSwkUkeDate = Util.avoidNull(conditonMap.get("swkUkeDate"));
		
		// An 8-character receipt date in yyyyMMdd form is split at characters 0-3, 4-5 and 6-7 and
		// rejoined as yyyy/MM/dd before DateUtil.toYMDDate. Values of any other length are passed
		// on unchanged.
		if(strSwkUkeDate.length() == 8) {
			strSwkUkeDate = strSwkUkeDate.substring(0,4) + "/" + strSwkUkeDate.substring(4,6) + "/" + strSwkUkeDate.substring(6,8);
		}
		
		// Besides the company and date, the error-data query also receives the tablespace name
		// from ServerConfig.
		lstDate = errDatDao.getErrDatByKaicodeUkedate(strKaiCode,DateUtil.toYMDDate(strSwkUkeDate), ServerConfig.getTableSpaceName());
		
		return lstDate;
		
	}
	
	/**
	 * CSVファイルから受信仕訳データを取得し、IF用仕訳データにインサートする。
	 * @param file
	 * @see jp.co.zaltefen.trans.account.gl.logic.another.AnotherSystemDataReceiptLogic#insertIfSwkDatFromCsv(java.io.File)
	 */
	@Override
	public void insertIfSwkDatFromCsv(File file) throws IOException, TException {
		// The master DAOs for system class and slip type are fetched from the singleton container
		// here. They are needed only for the per-row master checks.
		S2Container container = null;
		TCsvReader in = null;
		IfSwkDat ifSwkDatEntity = null;
		
		try {
			container = SingletonS2ContainerFactory.getContainer();
			SYS_MSTDao sysDao = (SYS_MSTDao)container.getComponent(SYS_MSTDao.class);
			DEN_SYU_MSTDao denSyuDao = (DEN_SYU_MSTDao)container.getComponent(DEN_SYU_MSTDao.class);

			// These hold the slip type and receipt date taken from the first row, and every later
			// row is compared against them.
			String denSyuTmp = new String();
			String ukeDateTmp = new String();

			in = new TCsvReader(file);
			List<String> clmn = null;

			// Counts rows already inserted. lin + 1 is the 1-based row number shown in every error
			// message, and a count of zero after the loop means the file held no rows.
			int lin = 0;
			// readLineToColumnList returns null at end of file, which ends the loop.
			while ((clmn = in.readLineToColumnList()) != null) {
			
				//　列数の検証（不足と超過を区別）
				if(clmn.size() < NUM_COLUMNS_CSV){
					// CSVファイルの列数不足はエラー
					throw new TException("W00204", new Object[]{"C10311", Integer.valueOf(lin + 1), Integer.valueOf(NUM_COLUMNS_CSV)});
				}
				
				// Together with the check above, this requires exactly 59 columns. A short row and
				// a long row both raise W00204 with the row number and the expected count.
				if(NUM_COLUMNS_CSV < clmn.size()){
					// CSVファイルの列数超過はエラー
					throw new TException("W00204", new Object[]{"C10311", Integer.valueOf(lin + 1), Integer.valueOf(NUM_COLUMNS_CSV)});
				}
				
				// Copies the columns into an array for the check and mapping methods.
				// editIfswkdatEntity later overwrites the elements of this array in place.
				String[] arr = new String[clmn.size()];
				for (int cnt = 0; cnt < clmn.size(); cnt++) {
					arr[cnt] = clmn.get(cnt);
				}

				// 他システムデータ受信(自動生成)のCSVファイル項目エラーチェック
				checkCsvColumnType(lin, arr);

				//　他システムデータ受信(自動生成)のCSVファイル必要項目エラーチェック
				checkCsvNecessaryColumn(lin, arr, sysDao, denSyuDao);

				//　他システムデータ受信(自動生成)のCSVファイル連携エラーチェック
				// 伝票種別コードが全行同じか
				if (Util.isNullOrEmpty(denSyuTmp)) {
					// Since the value is captured only while empty, it comes from the first row.
					// checkCsvNecessaryColumn has already rejected an empty slip type (column 14,
					// index 13), so the captured value is never empty.
					denSyuTmp = arr[13];
				}
				if (!denSyuTmp.equals(arr[13])) {
					// 伝票種別が先頭行と異なる場合はエラー
					throw new TException("W00224", new Object[]{"C10311", Integer.valueOf(lin + 1), Integer.valueOf(14), "C00917"});
				}

				// 受付日付が全行同じか
				if (Util.isNullOrEmpty(ukeDateTmp)) {
					// Same first-row capture for the receipt date (column 56, index 55), which
					// checkCsvNecessaryColumn has already required to be non-empty.
					ukeDateTmp = arr[55];
				}
				if (!ukeDateTmp.equals(arr[55])) {
					// 受付日付が先頭行と異なる場合はエラー
					throw new TException("W00224", new Object[]{"C10311", Integer.valueOf(lin + 1), Integer.valueOf(56), "C00019"});
				}

				try {
					// Integer.valueOf and new BigDecimal throw NumberFormatException on
					// non-numeric text in the numeric columns. That exception is turned into
					// W00221 carrying the row number.
					ifSwkDatEntity = editIfswkdatEntity(arr);
					
				} catch (NumberFormatException e) {
					// 他システムデータ受信(自動生成)のCSVファイルは数値形式が不正です
					throw new TException("W00221", new Object[]{"C10311", Integer.valueOf(lin + 1)});
				}
			
				// Each row is inserted as soon as it passes validation. When a later row fails,
				// the earlier rows have already been passed to insert.
				ifSwkDatDao.insert(ifSwkDatEntity);
				// Incremented only after a successful insert, so lin stays the index of the row
				// being processed.
				lin++;
			}

			// 0行の場合はエラー
			if(lin == 0) {
				// 受信データファイルにデータが存在しません
				throw new TException("W00203");
			}
			
		} catch (FileNotFoundException ex) {
			// ファイルが存在しません。
			throw new TException("E00021");
		} catch (TException ex) {
			// TException from the checks is rethrown unchanged. Only FileNotFoundException is
			// mapped, to E00021, and other IOExceptions propagate as they are.
			throw ex;
		} finally {
			// Runs on every exit path, including the error paths after the reader was opened.
			TCsvReader.close(in);
		}
	}
	
	/**
	 * Validation rule for one CSV column. notNull marks a required column, and length is the
	 * maximum size in bytes. checkCsvColumnType reads these two fields.
	 */
	private class CsvColumnCheck {
		public boolean notNull;
		public int length;
		public CsvType type;
		public int deg1;
		public int deg2;
		
		/**
		 * Full form, used for numeric columns that also pass deg1 and deg2 (14 and 15 in the
		 * table).
		 */
		public CsvColumnCheck(boolean notNull, int length, CsvType type, int deg1, int deg2) {
			this.notNull = notNull;
			this.length = length;
			this.type = type;
			this.deg1 = deg1;
			this.deg2 = deg2;
		}
		
		/**
		 * deg1 and deg2 default to 0.
		 */
		public CsvColumnCheck(boolean notNull, int length, CsvType type) {
			this(notNull, length, type, 0, 0);
		}
		
		/**
		 * Shorthand for an optional column, with notNull false.
		 */
		public CsvColumnCheck(int length, CsvType type) {
			this(false, length, type);
		}
	}
	
	/**
	 * One rule per CSV column, indexed by position 0 to 58. The order must stay aligned with the
	 * column indexes used in editIfswkdatEntity and with the 59-column check.
	 */
	private CsvColumnCheck[] csvColumnType = {
			new CsvColumnCheck(true, 10, CsvType.CSV_TYPE_VARCHAR),				// 会社コード
			new CsvColumnCheck(true, 8, CsvType.CSV_TYPE_VARCHAR),				// 伝票日付
			new CsvColumnCheck(true, 20, CsvType.CSV_TYPE_VARCHAR),				// 伝票番号
			new CsvColumnCheck(true, 5, CsvType.CSV_TYPE_VARCHAR),				// 行番号
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// 受付部門コード
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// 摘要コード
			new CsvColumnCheck(80, CsvType.CSV_TYPE_NVARCHAR),							// 摘要
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// 承認社員コード
			new CsvColumnCheck(8, CsvType.CSV_TYPE_VARCHAR),						// 承認日付
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// 依頼社員コード
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// 依頼部門コード
			new CsvColumnCheck(8, CsvType.CSV_TYPE_VARCHAR),						// 依頼日付
			new CsvColumnCheck(2, CsvType.CSV_TYPE_VARCHAR),						// 照合システム区分
			new CsvColumnCheck(3, CsvType.CSV_TYPE_VARCHAR),						// 伝票種別
			new CsvColumnCheck(true, 2, CsvType.CSV_TYPE_NUMBER, 2, 0),				// データ更新区分
			new CsvColumnCheck(true, 1, CsvType.CSV_TYPE_NUMBER, 1, 0),				// 決算区分
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),							// 会計コード
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// 補助科目コード
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// 内訳科目コード
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),							// 部門コード
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// 取引先コード
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// 社員コード
			new CsvColumnCheck(3, CsvType.CSV_TYPE_VARCHAR),						// 通貨コード
			new CsvColumnCheck(18, CsvType.CSV_TYPE_NUMBER),						// 換算レート
			new CsvColumnCheck(true, 1, CsvType.CSV_TYPE_NUMBER),								// 借方貸方区分
			new CsvColumnCheck(2, CsvType.CSV_TYPE_NUMBER),							// 消費税区分
			new CsvColumnCheck(18, CsvType.CSV_TYPE_NUMBER),							// 消費税金額
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),							// 消費税コード
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// 行摘要コード
			new CsvColumnCheck(80, CsvType.CSV_TYPE_VARCHAR),							// 行摘要
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// ステップコード1
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// ステップコード2
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),							// ステップコード3
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// ステップコード4
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),							// ステップコード5
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// ステップコード6
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),							// 汎用マスタ1
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),				// 汎用マスタ2
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),				// 汎用マスタ3
			new CsvColumnCheck(true, 1, CsvType.CSV_TYPE_VARCHAR),				// 自動仕訳区分
			new CsvColumnCheck(8, CsvType.CSV_TYPE_VARCHAR),						// 発生日付_Ｖ
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),					// 振替元会計コード
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// 振替元補助科目
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),							// 振替元内訳科目
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),						// 振替元部門
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),							// 申請会社コード
			new CsvColumnCheck(20, CsvType.CSV_TYPE_NVARCHAR),			// 申請番号
			new CsvColumnCheck(18, CsvType.CSV_TYPE_NUMBER),							// 金額
			new CsvColumnCheck(18, CsvType.CSV_TYPE_NUMBER),							// 外貨
			new CsvColumnCheck(2, CsvType.CSV_TYPE_VARCHAR),							// 申請支払方法
			new CsvColumnCheck(8, CsvType.CSV_TYPE_VARCHAR),							// 申請支払期日
			new CsvColumnCheck(3, CsvType.CSV_TYPE_VARCHAR),							// 申請支払条件
			new CsvColumnCheck(1, CsvType.CSV_TYPE_VARCHAR),								// 申請保留区分
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),							// 承認者取引先
			new CsvColumnCheck(8, CsvType.CSV_TYPE_VARCHAR),							// 明細発生日
			new CsvColumnCheck(8, CsvType.CSV_TYPE_VARCHAR),							// 明細受付日
			new CsvColumnCheck(10, CsvType.CSV_TYPE_VARCHAR),							// 締処理区分
			new CsvColumnCheck(1, CsvType.CSV_TYPE_VARCHAR),							// 翌期フラグ
			new CsvColumnCheck(18, CsvType.CSV_TYPE_NUMBER),							// 消費税申告時消費税額

	};
	
	/**
	 * 他システムデータ受信(自動生成)のCSVファイル項目エラーのチェック。<br>
	 *
	 * @param lineNo CSV行番号
	 * @param arr CSV１行の項目の値
	 * @throws TException
	 */
	protected void checkCsvColumnType(int lineNo, String[] arr) throws TException {
		
		// Bounded by both lengths so neither array is read past its end. Because the caller
		// already enforces 59 columns, every column gets checked.
		for(int cnt=0; cnt<arr.length && cnt<csvColumnType.length; cnt++) {
			
			String column = arr[cnt];
			CsvColumnCheck check = csvColumnType[cnt];
			// 必須項目の空値チェック
			if(check.notNull && Util.isNullOrEmpty(column)){
				// 入力必須項目が空欄の場合はエラー
				throw new TException("W00222", new Object[]{"C10311", Integer.valueOf(lineNo + 1), Integer.valueOf(cnt + 1)});
			}
			// The byte limit applies only to non-empty values, so an empty optional column always
			// passes.
			if(!(Util.isNullOrEmpty(column))) {
				
				// Length is counted in bytes from getBytes() in the platform default charset, so a
				// full-width character counts as several bytes. For example, the 80-byte 摘要 column
				// holds 26 full-width characters under UTF-8 (3 bytes each) but 40 under a 2-byte
				// encoding.
				if(check.length < column.getBytes().length) {
					// 入力項目のバイト数超過はエラー
					throw new TException("W00223", new Object[]{"C10311", Integer.valueOf(lineNo + 1), Integer.valueOf(cnt + 1), Integer.valueOf(check.length)});
				}
			}
		}
	}

	/**
	 * 他システムデータ受信(自動生成)のCSVファイル必要項目エラー<br>
	 * 
	 * @param lineNo CSV行番号
	 * @param arr CSV１行の項目の値
	 * @param sysDao
	 * @param denSyuDao
	 * @throws TException
	 */
	protected void checkCsvNecessaryColumn(int lineNo, String[] arr, SYS_MSTDao sysDao, DEN_SYU_MSTDao denSyuDao) throws TException {
		
		// システム区分 必須入力
		if (Util.isNullOrEmpty(arr[12])) {
			// 他システムデータ受信(自動生成)　システム区分が入力されていません
			throw new TException("W00224", new Object[]{"C10311", Integer.valueOf(lineNo + 1), Integer.valueOf(13), "C00980"});
		}
		
		// 他システムデータ受信(自動生成)　存在しないシステム区分です。
		SYS_MST sys = sysDao.getSYS_MSTByKaicodeSyskbn(arr[0], arr[12]);
		
		// A null result means no system master row exists for this company (column 1) and system
		// class (column 13). It raises the same message as an empty system class.
		if (sys == null) {
			throw new TException("W00224", new Object[]{"C10311", Integer.valueOf(lineNo + 1), Integer.valueOf(13), "C00980"});
		}

		// 伝票種別コード 必須入力
		if (Util.isNullOrEmpty(arr[13])) {
			// 他システムデータ受信(自動生成)　伝票種別が入力されていません
			throw new TException("W00224", new Object[]{"C10311", Integer.valueOf(lineNo + 1), Integer.valueOf(14), "C00917"});
		}

		// 他システムデータ受信(自動生成)　存在しない伝票種別コードです
		DEN_SYU_MST denSyu = denSyuDao.getDEN_SYU_MSTByKaicodeDensyucode(arr[0], arr[13]);
		// A null result means the slip type (column 14) is not registered for this company. It
		// raises the same message as an empty slip type.
		if (denSyu == null) {
			throw new TException("W00224", new Object[]{"C10311", Integer.valueOf(lineNo + 1), Integer.valueOf(14), "C00917"});
		}
		
		//　他システムからのデータ受信 (自動生成)のみ
		DEN_SYU_MST denSyuMst = denSyuDao.getOtherSystem(arr[0], arr[13]);
		// A further lookup for the same company and slip type. Slip types whose other-system class
		// is "0" are rejected with W00274.
		if(Util.avoidNull(denSyuMst.getTA_SYS_KBN()).equals("0")){
			// 他システム区分が"0"の伝票種別はサポートしていません
			throw new TException("W00274", new Object[]{"C10311", Integer.valueOf(lineNo + 1), Integer.valueOf(14), "C00917"});
		}

		// 受付日付 必須入力
		if (Util.isNullOrEmpty(arr[55])) {
			// 他システムデータ受信(自動生成)　受付日が入力されていません
			throw new TException("W00224", new Object[]{"C10311", Integer.valueOf(lineNo + 1), Integer.valueOf(56), "C00431"});
		}
		try {
			// Called only to validate the date, and its result is discarded. An 8-character value
			// that is not a real date, such as month 13, throws ParseException and becomes W00224.
			// Values of any other length return null without throwing.
			convertToDate(arr[55]);
		} catch (ParseException e) {
			// 他システムデータ受信(自動生成)　受付日が日付形式で入力されていません
			throw new TException("W00224", new Object[]{"C10311", Integer.valueOf(lineNo + 1), Integer.valueOf(56), "C00431"});
		}
	}	
	
	/**
	 * 文字列(yyyyMMdd形式)を{@link java.util.Date}型に変換<br>
	 * 空または8桁でない場合はnullを返す。
	 * 
	 * @param str 文字列
	 * @return {@link java.util.Date}型
	 * @throws ParseException
	 */
	public Date convertToDate(String str)
		throws ParseException {
		
		// Returns null for empty input and for any length other than 8. Only 8-character input
		// reaches the parser.
		if (Util.isNullOrEmpty(str)) {
			return null;
		}
		if (str.length() != 8) {
			return null;
		}
		// A new formatter on each call avoids sharing a SimpleDateFormat, which is not
		// thread-safe. With lenient parsing off, a day 30 in February throws ParseException
		// instead of rolling into March.
		DateFormat parser = new SimpleDateFormat("yyyy/MM/dd");
		parser.setLenient(false);
		// Rebuilds yyyyMMdd as yyyy/MM/dd so that it matches the parser pattern.
		String slashedDate = str.substring(0, 4) + "/" + str.substring(4, 6) + "/" + str.substring(6, 8);
		return parser.parse(slashedDate);
	}	
	
	/**
	 * Mapで構成された条件成分を基にIF用仕訳データを削除する
	 * 
	 * @param conditonMap IF用仕訳データと比較するためのプロパティマップ
	 */
	@Override
	public void deleteDataFromIfSwkDat(Map conditonMap) {
		
		String strKaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		String strSwkSysKbn = Util.avoidNull(conditonMap.get("swkSysKbn"));
		String strSwkDenSyu = Util.avoidNull(conditonMap.get("swkDenSyu"));
		String strSwkUkeDate = Util.avoidNull(conditonMap.get("swkUkeDate"));
		
		// Deletes with the same four keys that getDataFromIfSwkDat queries with, so the same rows
		// are removed.
		ifSwkDatDao.deleteByKaicodeSyskbnDensyuUkedate(strKaiCode,strSwkSysKbn,strSwkDenSyu,strSwkUkeDate);
	}	
	
	/**
	 * 受信データのチェック処理を実行する
	 * @see jp.co.zaltefen.trans.account.gl.logic.another.AnotherSystemDataReceiptLogic#checkMstData(java.util.Map)
	 * @throws ParseException 
	 */
	@Override
	public Map checkMstData(Map conditonMap) throws ParseException {
		
		//　会社コード
		String kaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		
		//　入力社員
		String usrCode = Util.avoidNull(conditonMap.get("usrCode"));
		
		//　入力部門
		String depCode = Util.avoidNull(conditonMap.get("depCode"));
		
		//　伝票種別
		String denSyu =  Util.avoidNull(conditonMap.get("denSyu"));
		
		//　受付日
		String ukeDateV = Util.avoidNull(conditonMap.get("ukeDateV"));
		
		//　システム区分
		String sysKbn = Util.avoidNull(conditonMap.get("sysKbn"));
		
		//　採番フラグ
		BigDecimal saibanFlg = new BigDecimal(Util.avoidNull(conditonMap.get("saibanFlg")));
		
		//　単位
		BigDecimal tani = new BigDecimal(Util.avoidNull(conditonMap.get("tani")));
		
		//　件数
		BigDecimal ken = new BigDecimal(Util.avoidNull(conditonMap.get("ken")));
		
		//　データ区分
		String dataKbn = Util.avoidNull(conditonMap.get("dataKbn"));
		
		//　締日付
		String simeDate = BizUtil.getCloseDate(0, kaiCode);
		// Keeps the first 10 characters (yyyy/MM/dd) of the close date and strips the slashes,
		// producing yyyyMMdd for the procedure. saibanFlg, tani and ken above must be numeric
		// text, or new BigDecimal throws NumberFormatException.
		simeDate = simeDate.substring(0,10);
		simeDate = simeDate.replaceAll("/", "");

		// Removes receiving-error rows for this company and receipt date before the check runs.
		deleteDataFromErrDat(kaiCode,ukeDateV);
		
		AnotherSystemDataReceiptDto checkDto = new AnotherSystemDataReceiptDto();
		
		checkDto.setInCmpCode(kaiCode);
		checkDto.setInInpUsrCode(usrCode);
		checkDto.setInInpDepCode(depCode);
		checkDto.setInDenSyu(denSyu);
		checkDto.setInUkeDateV(ukeDateV);
		checkDto.setInSysKbn(sysKbn);
		checkDto.setInSaibanFlgg(saibanFlg);
		checkDto.setInTani(tani);
		checkDto.setInKen(ken);
		checkDto.setInDataKbn(dataKbn);
		checkDto.setInSimeDate(simeDate);
		// The output fields start at 0 and an empty string. They are read back from the same DTO
		// after receiptDao.check returns.
		checkDto.setOutStatus(0);
		checkDto.setOutMsg("");
		
		receiptDao.check(checkDto);
		
		Map mapProcedureCheck = new HashMap();
		
		// The status is returned as a String under OUTSTATUS, and the message under OUTMSG.
		mapProcedureCheck.put("OUTSTATUS",String.valueOf(checkDto.getOutStatus()));
		mapProcedureCheck.put("OUTMSG",checkDto.getOutMsg());
		
		return mapProcedureCheck;
	}

	/**
	 * 受信データの登録処理を実行する
	 * @see jp.co.zaltefen.trans.account.gl.logic.another.AnotherSystemDataReceiptLogic#insert(java.util.Map)
	 */
	@Override
	public Map insert(Map<String, Object> conditonMap) {
		//　会社コード
		String kaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		
		//　入力社員
		String usrCode = Util.avoidNull(conditonMap.get("usrCode"));
		
		//　入力部門
		String depCode = Util.avoidNull(conditonMap.get("depCode"));
		
		//　伝票種別
		String denSyu =  Util.avoidNull(conditonMap.get("denSyu"));
		
		//　受付日
		String ukeDateV = Util.avoidNull(conditonMap.get("ukeDateV"));
		
		//　システム区分
		String sysKbn = Util.avoidNull(conditonMap.get("sysKbn"));
		
		//　採番フラグ
		BigDecimal saibanFlg = new BigDecimal(Util.avoidNull(conditonMap.get("saibanFlg")));
		
		//　単位
		BigDecimal tani = new BigDecimal(Util.avoidNull(conditonMap.get("tani")));
		
		//　件数
		BigDecimal ken = new BigDecimal(Util.avoidNull(conditonMap.get("ken")));
		
		//　データ区分
		String dataKbn = Util.avoidNull(conditonMap.get("dataKbn"));
		
		//　締日付
		String simeDate = BizUtil.getCloseDate(0, kaiCode);
		// The close date is trimmed to 10 characters and stripped of slashes only if it has at
		// least 10 characters. Shorter values are passed to the procedure as they are.
		if(simeDate.length()>=10){
			simeDate = simeDate.substring(0,10);
			simeDate = simeDate.replaceAll("/", "");
		}
		
		AnotherSystemDataReceiptDto executeDto = new AnotherSystemDataReceiptDto();
		
		executeDto.setInCmpCode(kaiCode);
		executeDto.setInInpUsrCode(usrCode);
		executeDto.setInInpDepCode(depCode);
		executeDto.setInDenSyu(denSyu);
		executeDto.setInUkeDateV(ukeDateV);
		executeDto.setInSysKbn(sysKbn);
		executeDto.setInSaibanFlgg(saibanFlg);
		executeDto.setInTani(tani);
		executeDto.setInKen(ken);
		executeDto.setInDataKbn(dataKbn);
		executeDto.setInSimeDate(simeDate);
		executeDto.setOutStatus(0);
		// Built exactly like the DTO in checkMstData. This method does not clear error data first.
		executeDto.setOutMsg("");
		
		// Output status and message are read back from executeDto after this call.
		receiptDao.execute(executeDto);

		
		Map mapProcedureExecute = new HashMap();
		
		mapProcedureExecute.put("OUTSTATUS",String.valueOf(executeDto.getOutStatus()));
		mapProcedureExecute.put("OUTMSG",executeDto.getOutMsg());
		
		return mapProcedureExecute;
	}
	
	/**
	 * @throws IOException 
	 * @see jp.co.zaltefen.trans.account.gl.logic.another.AnotherSystemDataReceiptLogic#getCsvReport(java.util.Map)
	 */
	@Override
	public byte[] getCsvReport(Map mapCondition) throws IOException {
		ByteArrayOutputStream byteArrayOutputStream = null;

		try {

			// Builds the whole CSV in memory. The writer wraps the byte stream, so text is encoded
			// with the platform default charset and each line ends with the platform line
			// separator.
			byteArrayOutputStream = new ByteArrayOutputStream();

			PrintWriter printWriter = new PrintWriter(byteArrayOutputStream);

			// Rows are chosen by the same map keys that getDataFromIfSwkDat reads.
			List lstData = getDataFromIfSwkDat(mapCondition);

			for (int i = 0; i < lstData.size(); i++) {

				IfSwkDat bean = (IfSwkDat)lstData.get(i);

				StringBuffer csvLine = new StringBuffer();

				// One output line per entity, made of its toObjectArray values in order.
				for (Object obj : bean.toObjectArray()) {

					// A comma is added only once the line already holds text.
					if (csvLine.length() != 0) {
						csvLine.append(",");
					}

					csvLine.append(Util.avoidNull(obj));

				}
				// println adds the line separator after each record.
				printWriter.println(csvLine.toString());
			}

			// Flush is required before toByteArray, or characters still held in the writer's
			// buffer would be missing from the result.
			printWriter.flush();

			return byteArrayOutputStream.toByteArray();

		} finally {
			if (byteArrayOutputStream != null) {
				// Closing a ByteArrayOutputStream has no effect on the array already returned.
				byteArrayOutputStream.close();
			}
		}

	}

	/**
	 * @param errDatDao 設定する errDatDao。
	 */
	public void setErrDatDao(ErrDatDao errDatDao) {
		this.errDatDao = errDatDao;
	}


	/**
	 * @param ifSwkDatDao 設定する ifSwkDatDao。
	 */
	public void setIfSwkDatDao(IfSwkDatDao ifSwkDatDao) {
		this.ifSwkDatDao = ifSwkDatDao;
	}


	/**
	 * @param ifSwkDat 設定する ifSwkDat。
	 */
	public void setIfSwkDat(IfSwkDat ifSwkDat) {
		// Supplies the entity that editIfswkdatEntity fills. It must be set before
		// insertIfSwkDatFromCsv runs.
		this.ifSwkDat = ifSwkDat;
	}


	/**
	 * @param receiptDao 設定する receiptDao。
	 */
	public void setReceiptDao(AnotherSystemDataReceiptDao receiptDao) {
		this.receiptDao = receiptDao;
	}

	/**
	 * 受信エラーデータを削除する
	 * 
	 * @param kaiCode 会社コード
	 * @param swkUkeDate 受付日(yyyyMMdd形式)
	 * @throws ParseException 
	 */
	public void deleteDataFromErrDat(String kaiCode,String swkUkeDate) throws ParseException {
		
		// Expects yyyyMMdd, and any characters after the eighth are ignored. A value shorter than
		// 8 characters deletes nothing.
		if(swkUkeDate.length() >= 8) {
			swkUkeDate = swkUkeDate.substring(0,4) + "/" + swkUkeDate.substring(4,6) + "/" + swkUkeDate.substring(6,8);
			// Deletes error rows by company and the parsed receipt date.
			errDatDao.deleteErrDat(kaiCode,DateUtil.toYMDDate(swkUkeDate));
		}
		
	}	
	
	/**
	 * 受信データを受信仕訳データにセットする
	 * @param colmn
	 * @return IfSwkDat
	 * @throws NumberFormatException
	 */
	private IfSwkDat editIfswkdatEntity(String[] colmn) throws NumberFormatException {
		
		// Normalises every element in place, which also changes the caller's array. Afterwards,
		// optional numeric columns map empty text to null, while required ones (indexes 14, 15 and
		// 24) are parsed directly. An empty requesting-company code (index 45) falls back to the
		// company code at index 0.
		for (int i = 0; i < colmn.length; i++) {
			colmn[i] = Util.avoidNull(colmn[i]);
		}
		// 会社コード
		ifSwkDat.setKAI_CODE(colmn[0]);
		// 伝票日付
		ifSwkDat.setSWK_DEN_DATE(colmn[1]);
		// 伝票番号
		ifSwkDat.setSWK_DEN_NO(colmn[2]);
		// 行番号
		ifSwkDat.setSWK_GYO_NO(colmn[3]);
		// 受付部門コード
		ifSwkDat.setSWK_UKE_DEP_CODE(colmn[4]);
		// 摘要コード
		ifSwkDat.setSWK_TEK_CODE(colmn[5]);
		// 摘要
		ifSwkDat.setSWK_TEK(colmn[6]);
		// 承認社員コード
		ifSwkDat.setSWK_SYO_EMP_CODE(colmn[7]);
		// 承認日付
		ifSwkDat.setSWK_SYO_DATE(colmn[8]);
		// 依頼社員コード
		ifSwkDat.setSWK_IRAI_EMP_CODE(colmn[9]);
		// 依頼部門コード
		ifSwkDat.setSWK_IRAI_DEP_CODE(colmn[10]);
		// 依頼日付
		ifSwkDat.setSWK_IRAI_DATE(colmn[11]);
		// 照合システム区分
		ifSwkDat.setSWK_SYS_KBN(colmn[12]);
		// 伝票種別
		ifSwkDat.setSWK_DEN_SYU(colmn[13]);
		// データ更新区分
		ifSwkDat.setSWK_UPD_KBN(Integer.valueOf(colmn[14]));
		// 決算区分
		ifSwkDat.setSWK_KSN_KBN(Integer.valueOf(colmn[15]));
		// 会計コード
		ifSwkDat.setSWK_KMK_CODE(colmn[16]);
		// 補助科目コード
		ifSwkDat.setSWK_HKM_CODE(colmn[17]);
		// 内訳科目コード
		ifSwkDat.setSWK_UKM_CODE(colmn[18]);
		// 部門コード
		ifSwkDat.setSWK_DEP_CODE(colmn[19]);
		// 取引先コード
		ifSwkDat.setSWK_TRI_CODE(colmn[20]);
		// 社員コード
		ifSwkDat.setSWK_EMP_CODE(colmn[21]);
		// 通貨コード
		ifSwkDat.setSWK_CUR_CODE(colmn[22]);
		//　換算レート
		ifSwkDat.setSWK_CUR_RATE(Util.isNullOrEmpty(colmn[23]) ? null : new BigDecimal(colmn[23]));
		// 借方貸方区分
		ifSwkDat.setSWK_DC_KBN(Integer.valueOf(colmn[24]));
		// 消費税区分
		ifSwkDat.setSWK_ZEI_KBN(Util.isNullOrEmpty(colmn[25]) ? null : Integer.valueOf(colmn[25]));
		// 消費税金額
		ifSwkDat.setSWK_ZEI_KIN(Util.isNullOrEmpty(colmn[26]) ? null : new BigDecimal(colmn[26]));
		// 消費税コード
		ifSwkDat.setSWK_ZEI_CODE(colmn[27]);
		// 行摘要コード
		ifSwkDat.setSWK_GYO_TEK_CODE(colmn[28]);
		// 行摘要
		ifSwkDat.setSWK_GYO_TEK(colmn[29]);
		// ステップコード1
		ifSwkDat.setSWK_KNR_CODE_1(colmn[30]);
		// ステップコード2
		ifSwkDat.setSWK_KNR_CODE_2(colmn[31]);
		// ステップコード3
		ifSwkDat.setSWK_KNR_CODE_3(colmn[32]);
		// ステップコード4
		ifSwkDat.setSWK_KNR_CODE_4(colmn[33]);
		// ステップコード5
		ifSwkDat.setSWK_KNR_CODE_5(colmn[34]);
		// ステップコード6
		ifSwkDat.setSWK_KNR_CODE_6(colmn[35]);
		// 汎用マスタ1
		ifSwkDat.setSWK_HM_1(colmn[36]);
		// 汎用マスタ2
		ifSwkDat.setSWK_HM_2(colmn[37]);
		// 汎用マスタ3
		ifSwkDat.setSWK_HM_3(colmn[38]);
		// 自動仕訳区分
		ifSwkDat.setSWK_AUTO_KBN(colmn[39]);
		// 発生日付_Ｖ
		ifSwkDat.setHAS_DATE(colmn[40]);
		// 振替元会計コード
		ifSwkDat.setSWK_AT_KMK_CODE(colmn[41]);
		// 振替元補助科目
		ifSwkDat.setSWK_AT_HKM_CODE(colmn[42]);
		// 振替元内訳科目
		ifSwkDat.setSWK_AT_UKM_CODE(colmn[43]);
		// 振替元部門
		ifSwkDat.setSWK_AT_DEP_CODE(colmn[44]);
		// 申請会社コード
		ifSwkDat.setSWK_K_KAI_CODE(Util.isNullOrEmpty(colmn[45]) ? Util.avoidNull(colmn[0]) : colmn[45]);
		// 申請番号
		ifSwkDat.setSWK_SEI_NO(colmn[46]);
		// 金額
		ifSwkDat.setSWK_KIN(Util.isNullOrEmpty(colmn[47]) ? null : new BigDecimal(colmn[47]));
		// 外貨
		ifSwkDat.setSWK_IN_KIN(Util.isNullOrEmpty(colmn[48]) ? null : new BigDecimal(colmn[48]));
		// 申請支払方法
		ifSwkDat.setSWK_SIHA_KBN(colmn[49]);
		// 申請支払期日
		ifSwkDat.setSWK_SIHA_DATE_AP(colmn[50]);
		// 申請支払条件
		ifSwkDat.setSWK_HOH_CODE_AP(colmn[51]);
		// 申請保留区分
		ifSwkDat.setSWK_HORYU_KBN(colmn[52]);
		// 承認者取引先
		ifSwkDat.setSWK_TJK_CODE(colmn[53]);
		// 明細発生日
		ifSwkDat.setSWK_AR_DATE(colmn[54]);
		// 明細受付日
		ifSwkDat.setSWK_UKE_DATE(colmn[55]);
		// 締処理区分
		ifSwkDat.setSWK_CBK_CODE(colmn[56]);
		// 翌期フラグ
		ifSwkDat.setSWK_TUKE_KBN(colmn[57]);
		//　消費税申告消費税額
		ifSwkDat.setSWK_IN_ZEI_KIN(Util.isNullOrEmpty(colmn[58]) ? null : new BigDecimal(colmn[58]));
		// Returns the shared field, not a new object. The caller inserts it before the next row
		// overwrites it.
		return ifSwkDat;
	}
	
	/**
	 * リストでもらった受信仕訳データをインサートする。
	 * @param ifSwkDatList
	 * @see jp.co.zaltefen.trans.account.gl.logic.another.AnotherSystemDataReceiptLogic#insertIfSwkDat(java.util.List)
	 */
	@Override
	public void insertIfSwkDat(List<IfSwkDat> ifSwkDatList) {
		// Every entity in the list gets its transfer-source codes from the whole list before it is
		// inserted. The entities are modified in place.
		for (IfSwkDat ifSwkDatTemp : ifSwkDatList) {
			ifSwkDatDao.insert(getAtKmkSettedIfSwkDat(ifSwkDatTemp,ifSwkDatList));
		}
	}

	/**
	 * 受信仕訳データに振替元のデータを関連付ける。<br>
	 * 貸借が逆の行が複数ある場合は振替元を空にする。
	 * 
	 * @param ifSwkDatEntity
	 * @param ifSwkDatList
	 * @return
	 */
	private IfSwkDat getAtKmkSettedIfSwkDat(IfSwkDat ifSwkDatEntity, List<IfSwkDat> ifSwkDatList) {
		// The opposite side: 0 maps to 1, and any other value maps to 0. An entity never matches
		// itself, because its own value always differs from its opposite.
		int reverseDcDivision = ifSwkDatEntity.getSWK_DC_KBN() == 0 ? 1 : 0;
		int reverseDcCount = 0;
		for (IfSwkDat ifSwkDatTmp : ifSwkDatList) {
			// Rows on the same side as the entity are skipped.
			if (ifSwkDatTmp.getSWK_DC_KBN() != reverseDcDivision) {
				continue;
			}
			reverseDcCount++;
			// Copies the opposite row's account, sub-account, breakdown and department codes into
			// the entity's transfer-source fields.
			ifSwkDatEntity.setSWK_AT_KMK_CODE(ifSwkDatTmp.getSWK_KMK_CODE());
			ifSwkDatEntity.setSWK_AT_HKM_CODE(ifSwkDatTmp.getSWK_HKM_CODE());
			ifSwkDatEntity.setSWK_AT_UKM_CODE(ifSwkDatTmp.getSWK_UKM_CODE());
			ifSwkDatEntity.setSWK_AT_DEP_CODE(ifSwkDatTmp.getSWK_DEP_CODE());
			// A second opposite row makes the source ambiguous, so the fields are cleared and the
			// search stops. For example, a debit row facing one credit row keeps that row's codes,
			// but facing two credit rows it ends with empty strings. With no opposite row, the
			// fields keep whatever values they had.
			if (reverseDcCount > 1) {
				ifSwkDatEntity.setSWK_AT_KMK_CODE("");
				ifSwkDatEntity.setSWK_AT_HKM_CODE("");
				ifSwkDatEntity.setSWK_AT_UKM_CODE("");
				ifSwkDatEntity.setSWK_AT_DEP_CODE("");
				break;
			}
		}
		// Returns the same entity instance that was passed in.
		return ifSwkDatEntity;
	}
}
