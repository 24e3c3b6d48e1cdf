/*
 * Reads a bank deposit file of fixed-width records in Windows-31J and turns it into a
 * DepositFBData of header, detail, trailer and end beans. setFileInfo must run first, since the
 * path, name, record length and split mode it copies drive every read. readFile opens the shared
 * reader field br, splits the file into records by fixed length or by line, and takes the kind
 * code from columns 1-2 of the first record. It then runs either the transfer layout ("01") or the
 * transaction layout ("03"), each of which groups detail records by the trailer that follows them.
 * getDataList uses the same split but returns the raw records unconverted.
 */
package jp.co.zaltefen.trans.account.ar.logic.deposit.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBData;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBDataDetail;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBDataEnd;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBDataHeader;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBDataTrailer;
import jp.co.zaltefen.trans.account.ar.logic.deposit.FileBean;
import jp.co.zaltefen.trans.account.ar.logic.deposit.FileIO;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * コンピューターsFBデータReadFile InOut 処理クラス
 */
public class FileIOImpl implements FileIO {

	/** ファイル情報JavaBeans */
	private FileBean fileBean = new FileBean();

	/** ファイル読み込み用リーダー */
	private BufferedReader br;

	/** 振込or取引区分 */
	private String kindCode = "";

	/**
	 * コンピューターsFBデータReadFileメソッド
	 * 
	 * @return FBDataBean
	 * @throws Exception 例外
	 */
	@Override
	public DepositFBData readFile() throws Exception {

		// If an IOException is caught below, this empty bean is what the method returns.
		DepositFBData fileDatabean = new DepositFBData();

		try {
			// Column offsets below count chars after decoding in Windows-31J, the encoding of the
			// bank's file, so a half-width kana is one char as it is one byte.
			File file = new File(fileBean.getFilePath(), fileBean.getFileName());

			// ファイル取得
			br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "Windows-31J"));

			// 1件ずつファイルレコードからデータを取得する
			List<String> result = new LinkedList<String>();
			// Split mode 0 cuts the text into blocks of recLength chars with no line breaks; any
			// other value reads one record per line.
			if (fileBean.getCrlfKbn() == 0) {
				result = getFileData0();
			} else {
				result = getFileData1();
			}

			// The first record is the header, whose chars 1-2 hold the kind code. An empty file
			// makes get(0) throw IndexOutOfBoundsException, which the IOException handler does not
			// catch.
			kindCode = result.get(0).substring(1, 3).trim();

			// convertData picks its layout from the kindCode field, so that field must be set
			// before this call.
			fileDatabean = convertData(result);

		} catch (IOException e) {

		} finally {
			// The getFileData methods have already closed br; closing a closed reader again has no
			// effect.
			if (br != null) br.close();
		}

		return fileDatabean;
	}

	/** ファイル情報設定メソッド */
	@Override
	public void setFileInfo(FileBean file) {
		// Copies the four values rather than keeping the caller's bean, so later changes to that
		// bean do not affect this reader.
		fileBean.setFileName(file.getFileName());
		fileBean.setFilePath(file.getFilePath());
		fileBean.setRecLength(file.getRecLength());
		fileBean.setCrlfKbn(file.getCrlfKbn());
	}

	/**
	 * 1件ビットデータ取得メソッド
	 * 
	 * @return 1件毎
	 * @throws IOException 例外
	 */
	private List<String> getFileData0() throws IOException {
		// Each read fills the buffer of recLength chars and adds it as one record; for example,
		// recLength 200 over 600 chars gives three records.
		List<String> fileData = new LinkedList<String>();
		// 1レコード分のバッファ
		char[] buf = new char[fileBean.getRecLength()];

		try {
			while (br.read(buf) != -1) {
				fileData.add(new String(buf));
			}
		} catch (IOException e) {
			ServerErrorHandler.handledException(e);
		} finally {
			// Closes the reader once the records are read, so br cannot be reused without
			// reopening the file.
			if (br != null) br.close();
		}
		return fileData;
	}

	/**
	 * 1件ビットデータ取得メソッド
	 * 
	 * @return 1件毎
	 * @throws IOException 例外
	 */
	private List<String> getFileData1() throws IOException {
		List<String> fileData = new LinkedList<String>();

		try {
			String data = "";

			// Stops at end of file or at the first empty line, so any lines after a blank line are
			// not read. For example, "A", "", "B" yields only "A".
			while (!Util.isNullOrEmpty(data = br.readLine())) {
				fileData.add(data);
			}
		} catch (IOException e) {
			// An IOException while reading goes to ServerErrorHandler, and the records read so far
			// are returned.
			ServerErrorHandler.handledException(e);
		} finally {
			if (br != null) br.close();
		}
		return fileData;
	}

	/** 取得したファイルのデータ */
	@Override
	public List<String> getDataList() throws IOException {

		// Returned as an empty list if opening the file fails and the exception is passed to
		// ServerErrorHandler.
		List<String> dataList = new LinkedList<String>();

		try {
			File file = new File(fileBean.getFilePath(), fileBean.getFileName());

			// ファイル取得
			br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "Windows-31J"));

			// 1件ずつファイルレコードからデータを取得する
			if (fileBean.getCrlfKbn() == 0) {
				dataList = getFileData0();
			} else {
				dataList = getFileData1();
			}

		} catch (IOException e) {
			ServerErrorHandler.handledException(e);
		} finally {
			if (br != null) br.close();
		}

		return dataList;
	}

	/** 設定したファイルの名称 */
	@Override
	public String getFileName() {
		return fileBean.getFileName();
	}

	/**
	 * 振替データからFBデータを変換文字列を取得メソッド
	 * 
	 * @return FBDataBean
	 * @throws Exception 例外
	 */
	private DepositFBData convertData(List<String> fileData) throws Exception {

		DepositFBData rdata = new DepositFBData();

		// Any kind code other than "01" or "03" returns the fresh bean without running either
		// converter.
		if (kindCode.equals("01")) {
			rdata = transferData(fileData);
		} else if (kindCode.equals("03")) {
			rdata = transactionData(fileData);
		}

		return rdata;
	}

	/**
	 * 振替データ変換メソッド
	 * 
	 * @param fileData 1データ
	 */
	@Override
	public DepositFBData transferData(List<String> fileData) throws Exception {

		DepositFBData tdata = new DepositFBData();

		String strData = "";// ファイルスストリンオ
		String dataKbn = "";// 振込or取引データ区分
		List<Object> listDetail = new LinkedList<>();// 明細データ

		// Creating the lists here means a converted result holds empty lists, not nulls, even when
		// no record of that type appears.
		tdata.listDataHeader = new LinkedList<>();
		tdata.listDataTrailer = new LinkedList<>();
		tdata.listDataDetail = new LinkedList<>();

		for (int i = 0, length = fileData.size(); i < length; i++) {
			strData = fileData.get(i);
			// The first char of a record is its type: "1" header, "2" detail, "8" trailer, "9"
			// end. Other types are ignored.
			dataKbn = strData.substring(0, 1);
			if (dataKbn.equals("1")) {// ヘッダーデータ
				tdata.listDataHeader.add(transferDataHead(strData));
			}
			// Char 127 is the cancel flag that transferDataDetail stores; details flagged "1" are
			// left out of the list.
			if (dataKbn.equals("2") && !strData.substring(127, 128).trim().equals("1")) {// 明細データかつ取消ではないデータ

				listDetail.add(transferDataDetail(strData));
			}
			if (dataKbn.equals("8")) {// トレーラーデータ
				// Each trailer closes the current group, so detail list k pairs with trailer k.
				// For example, records 1,2,2,8,1,2,8,9 give two headers, detail lists of sizes 2
				// and 1, two trailers and one end. Details after the last trailer are dropped.
				tdata.listDataDetail.add(listDetail);
				listDetail = new LinkedList<>();
				tdata.listDataTrailer.add(transferDataTrailer(strData));
			}
			if (dataKbn.equals("9")) {// エンドデータ
				// If more than one end record appears, the last one wins.
				tdata.setEnd(transferDataEnd(strData));
			}
		}

		return tdata;
	}

	/**
	 * FBデータヘッダーデータ変換メソッド
	 * 
	 * @param strData 1データ
	 */
	private DepositFBDataHeader transferDataHead(String strData) {

		// In the transfer header, dates are six chars at 4, 10 and 16, and account name ends at
		// 107, so the record must be at least 107 chars or substring throws.
		DepositFBDataHeader head = new DepositFBDataHeader();

		head.setDataDevision(strData.substring(0, 1).trim());
		head.setKindCode(strData.substring(1, 3).trim());
		head.setCodeDevision(strData.substring(3, 4).trim());

		if (!Util.isNullOrEmpty(strData.substring(4, 10).trim())) {
			// A blank date leaves the setter uncalled rather than storing an empty string.
			head.setMakeDate(this.formatStr(strData.substring(4, 10).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(10, 16).trim())) {
			head.setAccountBeginDate(this.formatStr(strData.substring(10, 16).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(16, 22).trim())) {
			head.setAccountEndDate(this.formatStr(strData.substring(16, 22).trim()));
		}

		head.setBankCode(strData.substring(22, 26).trim());
		head.setBankName(strData.substring(26, 41).trim());
		head.setBranchCode(strData.substring(41, 44).trim());
		head.setBranchName(strData.substring(44, 59).trim());
		head.setDepositKind(strData.substring(59, 60).trim());
		head.setAccountCode(strData.substring(60, 67).trim());
		head.setAccountName(strData.substring(67, 107).trim());

		return head;
	}

	/**
	 * FBデータ明細データ変換メソッド
	 * 
	 * @param strData 1データ
	 */
	private DepositFBDataDetail transferDataDetail(String strData) {

		DepositFBDataDetail dataDetail = new DepositFBDataDetail();

		dataDetail.setDataDevision(strData.substring(0, 1).trim());
		dataDetail.setReferCode(strData.substring(1, 7).trim());

		if (!Util.isNullOrEmpty(strData.substring(7, 13).trim())) {
			dataDetail.setAccountDate(this.formatStr(strData.substring(7, 13).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(13, 19).trim())) {
			dataDetail.setBeginDate(this.formatStr(strData.substring(13, 19).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(19, 29).trim())) {
			// A non-digit amount makes Long.parseLong throw NumberFormatException, which readFile
			// does not catch and passes on to its caller.
			dataDetail.setAmount1(Long.parseLong(strData.substring(19, 29).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(29, 39).trim())) {
			dataDetail.setOtherAmount1(Long.parseLong(strData.substring(29, 39).trim()));
		}

		dataDetail.setTransferRequseterCode(strData.substring(39, 49).trim());
		dataDetail.setTransferRequseterName(strData.substring(49, 97).trim());
		dataDetail.setBankName(strData.substring(97, 112).trim());
		dataDetail.setBranchName(strData.substring(112, 127).trim());
		dataDetail.setCancelDevision(strData.substring(127, 128).trim());

		if (!Util.isNullOrEmpty(strData.substring(128, 140).trim())) {
			dataDetail.setAmount2(Long.parseLong(strData.substring(128, 140).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(140, 152).trim())) {
			dataDetail.setOtherAmount2(Long.parseLong(strData.substring(140, 152).trim()));
		}

		// EDI info ends at char 172, so a transfer detail record must be at least 172 chars long.
		dataDetail.setEDIInfo((strData.substring(152, 172)).trim());

		return dataDetail;
	}

	/**
	 * FBデータトレーラーデータ変換メソッド
	 * 
	 * @param strData 1データ
	 */
	private DepositFBDataTrailer transferDataTrailer(String strData) {

		DepositFBDataTrailer trailer = new DepositFBDataTrailer();

		trailer.setDataDevision(strData.substring(0, 1).trim());

		if (!Util.isNullOrEmpty(strData.substring(1, 7).trim())) {
			trailer.setTransferNumTotal(Long.parseLong(strData.substring(1, 7).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(7, 19).trim())) {
			// Counts are parsed as long and amount totals as double. The record must reach char
			// 37.
			trailer.setTransferAmountTotal(Double.parseDouble(strData.substring(7, 19).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(19, 25).trim())) {
			trailer.setCancelNumTotal(Long.parseLong(strData.substring(19, 25).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(25, 37).trim())) {
			trailer.setCancelAmountTotal(Double.parseDouble(strData.substring(25, 37).trim()));
		}

		return trailer;
	}

	/**
	 * FBデータエンドデータ変換メソッド
	 * 
	 * @param strData 1データ
	 */
	private DepositFBDataEnd transferDataEnd(String strData) {

		DepositFBDataEnd end = new DepositFBDataEnd();

		// The transfer end record keeps only its type char.
		end.setDataDevision(strData.substring(0, 1).trim());

		return end;
	}

	/**
	 * 取引データ変換メソッド
	 * 
	 * @param fileData 1データ
	 */
	@Override
	public DepositFBData transactionData(List<String> fileData) throws Exception {

		DepositFBData tdata = new DepositFBData();

		String strData = "";// ファイルスストリンオ
		String dataKbn = "";// 振込or取引データ区分
		String depositKind = "";// 預金種別
		List<Object> listDetail = new LinkedList<>();// 明細データ

		tdata.listDataHeader = new LinkedList<>();
		tdata.listDataTrailer = new LinkedList<>();
		tdata.listDataDetail = new LinkedList<>();

		for (int i = 0, length = fileData.size(); i < length; i++) {
			strData = fileData.get(i);
			dataKbn = strData.substring(0, 1);
			if (dataKbn.equals("1")) {// ヘッダーデータ
				// The deposit kind of the latest header applies to every detail record until the
				// next header. Kinds 5, 6 and 7 exclude all details under that header.
				depositKind = strData.substring(62, 63).trim();
				tdata.listDataHeader.add(transactionDataHead(strData));
			}
			// 明細データ && かつ入金データ && 取引区分11 && 決済or取利息以外&利子以外
			if (dataKbn.equals("2") && strData.substring(21, 22).trim().equals("1")
			    && strData.substring(22, 24).trim().equals("11") && !depositKind.equals("5")
			    && !depositKind.equals("6") && !depositKind.equals("7")) {

				// Reached only for details with "1" at char 21 (the in/out flag) and "11" at chars
				// 22-23 (the transaction code), under a header whose deposit kind is not 5, 6 or
				// 7.
				listDetail.add(transactionDataDetail(strData));
			}
			if (dataKbn.equals("8")) {// トレーラーデータ
				tdata.listDataDetail.add(listDetail);
				listDetail = new LinkedList<>();
				// Grouping works as in transferData: the details gathered since the previous
				// trailer become list k, paired with this trailer k.
				tdata.listDataTrailer.add(transactionDataTrailer(strData));
			}
			if (dataKbn.equals("9")) {// エンドデータ
				tdata.setEnd(transactionDataEnd(strData));
			}
		}

		return tdata;
	}

	/**
	 * FBデータヘッダーデータ変換メソッド
	 * 
	 * @param strData 1データ
	 */
	private DepositFBDataHeader transactionDataHead(String strData) {

		// The transaction header runs to char 129. Account code is ten chars here against seven in
		// the transfer layout, and a signed opening balance follows.
		DepositFBDataHeader head = new DepositFBDataHeader();

		head.setDataDevision(strData.substring(0, 1).trim());
		head.setKindCode(strData.substring(1, 3).trim());
		head.setCodeDevision(strData.substring(3, 4).trim());

		if (!Util.isNullOrEmpty(strData.substring(4, 10).trim())) {
			head.setMakeDate(this.formatStr(strData.substring(4, 10).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(10, 16).trim())) {
			head.setAccountBeginDate(this.formatStr(strData.substring(10, 16).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(16, 22).trim())) {
			head.setAccountEndDate(this.formatStr(strData.substring(16, 22).trim()));
		}

		head.setBankCode(strData.substring(22, 26).trim());
		head.setBankName(strData.substring(26, 41).trim());
		head.setBranchCode(strData.substring(41, 44).trim());
		head.setBranchName(strData.substring(44, 59).trim());
		head.setDepositKind(strData.substring(62, 63).trim());// 通帳保管区分分削除後なので変更
		head.setAccountCode(strData.substring(63, 73).trim());
		head.setAccountName(strData.substring(73, 113).trim());
		head.setSignDevision(strData.substring(113, 114).trim());
		head.setIndentureDevision(strData.substring(114, 115).trim());

		if (!Util.isNullOrEmpty(strData.substring(115, 129).trim())) {
			// The balance is stored as a long here, while the trailer's closing balance is parsed
			// as a double.
			head.setTransactionBeforeBalance(Long.parseLong(strData.substring(115, 129).trim()));
		}

		return head;
	}

	/**
	 * FBデータ明細データ変換メソッド
	 * 
	 * @param strData 1データ
	 */
	private DepositFBDataDetail transactionDataDetail(String strData) {

		DepositFBDataDetail dataDetail = new DepositFBDataDetail();

		dataDetail.setDataDevision(strData.substring(0, 1).trim());
		// The reference code is eight chars here against six in the transfer layout, which moves
		// every later column by two.
		dataDetail.setReferCode(strData.substring(1, 9).trim());

		if (!Util.isNullOrEmpty(strData.substring(9, 15).trim())) {
			dataDetail.setAccountDate(this.formatStr(strData.substring(9, 15).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(15, 21).trim())) {
			dataDetail.setInOutDate(this.formatStr(strData.substring(15, 21).trim()));
		}

		if (strData.substring(22, 24).trim().equals("19")) {
			if (strData.substring(21, 22).trim().equals("1")) {
				dataDetail.setInOutDevision("2");
			} else if (strData.substring(21, 22).trim().equals("2")) {
				dataDetail.setInOutDevision("1");
			}
		} else {
			dataDetail.setInOutDevision(strData.substring(21, 22).trim());
		}

		// Chars 22-23 are stored as the transaction code, the same chars transactionData checks
		// for "11".
		dataDetail.setTransactionDevision(strData.substring(22, 24).trim());

		if (!Util.isNullOrEmpty(strData.substring(24, 36).trim())) {
			dataDetail.setTransactionAmount(Long.parseLong(strData.substring(24, 36).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(36, 48).trim())) {
			dataDetail.setOtherAmount(Long.parseLong(strData.substring(36, 48).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(48, 54).trim())) {
			dataDetail.setChangeCurDate(this.formatStr(strData.substring(48, 54).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(54, 60).trim())) {
			dataDetail.setJournalReturnDate(this.formatStr(strData.substring(54, 60).trim()));
		}

		dataDetail.setNotesDevision(strData.substring(60, 61).trim());
		dataDetail.setNotesCode(strData.substring(61, 68).trim());
		dataDetail.setCatenationCode(strData.substring(68, 71).trim());
		dataDetail.setTransferRequseterCode(strData.substring(71, 81).trim());
		dataDetail.setTransferRequseterName(strData.substring(81, 129).trim());
		dataDetail.setBankName(strData.substring(129, 144).trim());
		dataDetail.setBranchName(strData.substring(144, 159).trim());
		dataDetail.setOutlineContent(strData.substring(159, 179).trim());
		// EDI info ends at char 199, so a transaction detail record must be at least 199 chars
		// long.
		dataDetail.setEDIInfo(strData.substring(179, 199).trim());

		return dataDetail;
	}

	/**
	 * FBデータトレーラーデータ変換メソッド
	 * 
	 * @param strData 1データ
	 */
	private DepositFBDataTrailer transactionDataTrailer(String strData) {

		DepositFBDataTrailer trailer = new DepositFBDataTrailer();

		trailer.setDataDevision(strData.substring(0, 1).trim());

		// Incoming and outgoing totals each take a six-char count and a thirteen-char amount,
		// followed by the sign at 39 and a fourteen-char balance.
		if (!Util.isNullOrEmpty(strData.substring(1, 7).trim())) {
			trailer.setInNumTotal(Long.parseLong(strData.substring(1, 7).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(7, 20).trim())) {
			trailer.setInAmountTotal(Double.parseDouble(strData.substring(7, 20).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(20, 26).trim())) {
			trailer.setOutNumTotal(Long.parseLong(strData.substring(20, 26).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(26, 39).trim())) {
			trailer.setOutAmountTotal(Double.parseDouble(strData.substring(26, 39).trim()));
		}

		trailer.setSignDevision(strData.substring(39, 40).trim());

		if (!Util.isNullOrEmpty(strData.substring(40, 54).trim())) {
			trailer.setTransactionAfterBalance(Double.parseDouble(strData.substring(40, 54).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(54, 61).trim())) {
			// The record count ends at char 61, so the trailer record must be at least that long.
			trailer.setDataRecordNumTotal(Long.parseLong(strData.substring(54, 61).trim()));
		}

		return trailer;
	}

	/**
	 * FBデータエンドデータ変換メソッド
	 * 
	 * @param strData 1データ
	 */
	private DepositFBDataEnd transactionDataEnd(String strData) {

		DepositFBDataEnd end = new DepositFBDataEnd();

		// Unlike the other fields this one is not trimmed; only records starting with "9" reach
		// here, so it is always "9".
		end.setDataDevision(strData.substring(0, 1));

		// The record count takes chars 1-10 and the account count chars 11-15.
		if (!Util.isNullOrEmpty(strData.substring(1, 11).trim())) {
			end.setRecordNumTotal(Long.parseLong(strData.substring(1, 11).trim()));
		}

		if (!Util.isNullOrEmpty(strData.substring(11, 16).trim())) {
			end.setAccountNumTotal(Long.parseLong(strData.substring(11, 16).trim()));
		}

		return end;
	}

	/**
	 * 和暦年月日の加工メソッド
	 * 
	 * @param str 文字列
	 * @return 年月日
	 */
	private String formatStr(String str) {

		String strTemp = "";

		// The input must be at least six chars after the caller's trim. The first two chars go to
		// BizUtil for the year and chars 2-5 become month and day, so "310401" becomes the
		// converted year plus "/04/01".
		strTemp = BizUtil.convertJapaneseEraToChristianEra(str.substring(0, 2).trim());
		strTemp += "/" + str.substring(2, 4).trim() + "/" + str.substring(4, 6).trim();

		return strTemp;
	}
}
