/*
 * Implements the remittance request logic by handing reads to DAOs and turning detail rows into a
 * fixed-width transfer file. getFBFile reads the existing detail rows through getDetailData and
 * reshapes each one into a 54-column Vector with setValues. It then writes a header line, and for
 * each row two fixed lines plus one or more tagged bank-information lines, then two footer lines,
 * every line ending in CRLF. addZero pads fields with leading zeros counted in characters, and
 * addSpaces pads with trailing spaces counted in Windows-31J bytes. updateFile writes edited grid
 * rows back one at a time, and stamps the control row once no rows remain unupdated.
 */
package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans.account.ap.dao.AP_HFR_DATDao;
import jp.co.zaltefen.trans.account.ap.dao.Ap0450DetailDataDao;
import jp.co.zaltefen.trans.account.ap.dao.Ap0450FileDataDao;
import jp.co.zaltefen.trans.account.ap.entity.AP_CTL;
import jp.co.zaltefen.trans.account.ap.entity.Ap0450DetailData;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.AP_CBK_MSTDao;
import jp.co.zaltefen.trans.master.dao.AP_MKT_MSTDao;
import jp.co.zaltefen.trans.master.dao.BNK_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.BNK_MST;

/**
 * 海外送金依頼用ロジック（設計書：AP0450）
 * 
 */
public class AbroadRemittanceRequestDataLogicImpl implements
                AbroadRemittanceRequestDataLogic {
        
        /**
         * Used only by getFileData.
         */
        private Ap0450FileDataDao fileDao; 
        /**
         * Serves the two detail queries in getDetailData; the update flag picks which one runs.
         */
        private Ap0450DetailDataDao detailDao; 
        /**
         * Used by getCombo and getRemittancePurpose.
         */
        private AP_MKT_MSTDao comboDao; 
        /**
         * Reads and saves the control row that updateFile stamps after a full save.
         */
        private AP_CTLDao ctlDao; 
        /**
         * In updateFile, writes each grid row and counts the rows not yet updated.
         */
        private AP_HFR_DATDao hfrDao; 
        /**
         * Used only by getCbkMst.
         */
        private AP_CBK_MSTDao cbkDao; 
        /**
         * Used only by getBnkMst.
         */
        private BNK_MSTDao bnkDao; 

        /** Widths are counted in the bytes of the file's encoding (it is sent in Shift_JIS). */
        private static final Charset FILE_CHARSET = Charset.forName("Windows-31J");

        /**
         * コンストラクタ
         * 
         * @param fileDao
         * @param detailDao
         * @param comboDao
         * @param ctlDao
         * @param hfrDao
         * @param cbkDao
         * @param bnkDao
         */
        public AbroadRemittanceRequestDataLogicImpl(Ap0450FileDataDao fileDao, 
                                                                        Ap0450DetailDataDao detailDao ,AP_MKT_MSTDao comboDao, AP_CTLDao ctlDao, 
                                                                        AP_HFR_DATDao hfrDao, AP_CBK_MSTDao cbkDao, BNK_MSTDao bnkDao){
                // Stores the injected DAOs as given; none of them is checked for null here.
                this.fileDao = fileDao;
                this.detailDao = detailDao;
                this.comboDao = comboDao;
                this.ctlDao = ctlDao;
                this.hfrDao = hfrDao;
                this.cbkDao= cbkDao;
                this.bnkDao = bnkDao;
        }
        
        /**
         * 処理データの取得
         */
        public List<Object> getFileData(String aStrKaiCode, String aStrSUpd) {
                // Passes both arguments straight to the file DAO; the update flag is not
                // interpreted here.
                return fileDao.getFileData(aStrKaiCode,aStrSUpd);
        }
        
        /**
         * 振込銀行のマスタ情報を取得
         */
        public AP_CBK_MST getCbkMst(String aScode,String aScbkcode){
                return cbkDao.getAP_CBK_MSTByKaicodecbkcbkcode(aScode, aScbkcode);
                
        }
        
        /**
         * 振込銀行のマスタ情報を取得
         * @param aSbnkcode
         * @param aSstncode
         * @return BNK_MST
         */
        public BNK_MST getBnkMst(String aSbnkcode, String aSstncode){
                return bnkDao.getBNK_MSTByBnkcodeBnkStncode(aSbnkcode,aSstncode);
                
        }

        /**
         * 明细データの取得
         */
        public List<Object> getDetailData(Map<String, Object> aMap, String aStrSUpd) {
                // Only the keys KaiCode, UtkCode, CbkCode and HohCode are read from the map, and
                // each value goes through Util.avoidNull before it reaches the DAO.
                String strKaiCode = Util.avoidNull(aMap.get("KaiCode"));
                String strUtkCode = Util.avoidNull(aMap.get("UtkCode"));
                String strCbkCode = Util.avoidNull(aMap.get("CbkCode"));
                String strHohCode = Util.avoidNull(aMap.get("HohCode"));
                List<Object> detailList = null;
                // Only the exact string "0" selects the query for new data. Any other value,
                // including null, reads existing data, and getFBFile always passes "1".
                if("0".equals(aStrSUpd)){
                        detailList = detailDao.getDetailDataNew(strKaiCode, strUtkCode, strCbkCode, strHohCode);
                }else{
                        detailList = detailDao.getDetailDataExist(strKaiCode, strUtkCode, strCbkCode, strHohCode);
                }
                return detailList;
        }

        /**
         * ファイルデータの更新
         */
        public void updateFile(Map<String, Object> aMap, List aList){
                // Only NumberFormatException is caught. A non-numeric sequence cell or UtkNo stops
                // processing at that point, the remaining rows and the control-row stamp are
                // skipped, and the exception goes to ServerErrorHandler.
                try{
                        // Each map value is cast to String, so these keys must hold Strings or
                        // null; UtkNo is later parsed as a BigDecimal.
                        String strKaiCode = (String)aMap.get("KaiCode");
                        String strUtkNo = (String)aMap.get("UtkNo");
                        String strPrgid = (String)aMap.get("PrgId");
                        String strUsrid = (String)aMap.get("UsrId");
                        String strCbkCode = (String)aMap.get("CbkCode");
                        String strHohCode = (String)aMap.get("HohCode");
                        
                        // Each element of aList is itself a List with at least 54 String cells.
                        // Only cells 2, 3, 9, 12 to 16, 22, 29 and 40 to 53 are written back.
                        for(int i=0;i<aList.size();i++){
                                // Cell 2 holds the row's sequence number; a null or empty cell is
                                // sent as -1, so "" gives -1 and "7" gives 7.
                                String strseq = (String)((List)aList.get(i)).get(2);
                                int seq = -1;
                                if(strseq != null && !"".equals(strseq)){
                                        seq = Integer.parseInt(strseq);
                                }
                                // Writes one row per call, keyed by the map's company code, UtkNo,
                                // CbkCode and HohCode together with the sequence; the current date
                                // is taken afresh for every row.
                                hfrDao.updateFileData((String)((List)aList.get(i)).get(3),
                                                (String)((List)aList.get(i)).get(9),
                                                (String)((List)aList.get(i)).get(12),
                                                (String)((List)aList.get(i)).get(13),
                                                (String)((List)aList.get(i)).get(14),
                                                (String)((List)aList.get(i)).get(15),
                                                (String)((List)aList.get(i)).get(16),
                                                (String)((List)aList.get(i)).get(22),
                                                (String)((List)aList.get(i)).get(29),
                                                (String)((List)aList.get(i)).get(40),
                                                (String)((List)aList.get(i)).get(41),
                                                (String)((List)aList.get(i)).get(42),
                                                (String)((List)aList.get(i)).get(43),
                                                (String)((List)aList.get(i)).get(44),
                                                (String)((List)aList.get(i)).get(45),
                                                (String)((List)aList.get(i)).get(46),
                                                (String)((List)aList.get(i)).get(47),
                                                (String)((List)aList.get(i)).get(48),
                                                (String)((List)aList.get(i)).get(49),
                                                (String)((List)aList.get(i)).get(50),
                                                (String)((List)aList.get(i)).get(51),
                                                (String)((List)aList.get(i)).get(52),
                                                (String)((List)aList.get(i)).get(53),
                                                strKaiCode,
                                                strUtkNo,
                        	                    strCbkCode,
                              			        strHohCode,
                                                seq,
                                                strUsrid,
                                                Util.getCurrentDate());
                        }
                        
                        // Counts the rows still not updated for this company and UtkNo. The
                        // control row is stamped only when that count is zero, so a partial save
                        // leaves it untouched.
                        int intUpdCnt = hfrDao.getUnupdateCnt(strKaiCode, strUtkNo);
                        if(intUpdCnt==0){
                                // UtkNo becomes a BigDecimal for the control lookup. When several
                                // rows come back, only the first is updated; a null or empty
                                // result skips the stamp.
                                List apctlList = ctlDao.getUpDateByAPCTL(strKaiCode, new BigDecimal(strUtkNo));
                                if(apctlList !=null && apctlList.size() != 0){
                                        AP_CTL apctl = (AP_CTL)apctlList.get(0);
                                        // The file date and the update date come from separate
                                        // Util.getCurrentDate calls; program and user ids are
                                        // recorded before the row is saved.
                                        apctl.setCNT_STR_GS_FB_DATE(Util.getCurrentDate());
                                        apctl.setUPD_DATE(Util.getCurrentDate());
                                        apctl.setPRG_ID(strPrgid);
                                        apctl.setUSR_ID(strUsrid);
                                        ctlDao.update(apctl);
                                }
                        }
                }catch(NumberFormatException e){
                        ServerErrorHandler.handledException(e);
                }
        }
        
        /**
         * “送金目的”のコンボボックスの取得
         */
        public List<Object> getCombo(){
                // Copies the DAO list element by element into a new ArrayList, so adding to the
                // returned list does not touch the DAO's list.
                List list = comboDao.getAllAP_MKT_MST();
                List<Object> retList = new ArrayList<Object>();
                for (int i = 0; i < list.size(); i++) {
                        retList.add(list.get(i));
                }
                return retList;
        }
        
        /**
         * “送金目的名”の取得
         */
        public String getRemittancePurpose(String aStrCode){
                // Returns only the name column of the master row found for the code.
                return comboDao.getAP_MKT_MST(aStrCode).getMKT_NAME();
        }
        
        /**
         * FBファイル内容の作成
         */
        public String getFBFile(Map<String, Object> aMapArr, Map aRootMap) {

                // Always reads through the existing-data query ("1"). setValues then turns each
                // Ap0450DetailData into a Vector of 54 String columns, which replaces colList's
                // initial empty list.
                List resList = getDetailData(aMapArr, "1");
                List colList = new ArrayList();
                
                colList = setValues(resList);
                List dat2C = colList;

                // Every line is built in this one buffer and returned as a single string.
                StringBuffer out = new StringBuffer("");

                // trans.FB.format.header.noblankmode:true 送金依頼人名称・仕向銀行名・仕向支店名にブランクをセットしないモード
                // trans.FB.format.header.noblankmode:false 送金依頼人名称・仕向銀行名・仕向支店名にブランクをセットするモード
                String strRemittanceRequesterName = ""; // 送金依頼人名称
                String strIncomingBankName = "";// 仕向銀行名
                String strIncomingBranchName = "";// 仕向支店名
                // Boolean.valueOf is true only for the text "true" in any letter case, so a
                // missing property gives false and the three names stay empty, becoming all-space
                // fields. When it is true, the three map entries must be non-null Strings, because
                // addSpaces calls getBytes on them.
                if(Boolean.valueOf(ServerConfig.getProperty("trans.FB.format.header.noblankmode"))){
                        strRemittanceRequesterName = (String) aRootMap.get("RemittanceRequesterName");
                        strIncomingBankName = (String) aRootMap.get("IncomingBankName");
                        strIncomingBranchName = (String) aRootMap.get("IncomingBranchName");
                }
                
                // Values appended straight from aRootMap get no padding, so the caller must supply
                // them at their exact field width.
                out.append(aRootMap.get("DataDivision"));// データ区分
                out.append(aRootMap.get("TypeCode"));// 種別コード
                out.append(aRootMap.get("CodeDivision"));// コード区分
                // Zero-padded on the left to 10 characters, so "12345" becomes "0000012345"; a
                // longer value is written in full.
                out.append(addZero((String) aRootMap.get("RemittanceRequesterCode"), 10));// 送金依頼人コード
                out.append(addSpaces(strRemittanceRequesterName, 40));// 送金依頼人名称
                
                out.append(aRootMap.get("RemittanceDate"));// 送金日

                out.append(aRootMap.get("IncomingBankCode"));// 仕向銀行コード
                out.append(addSpaces(strIncomingBankName, 15));// 仕向銀行名
                out.append(aRootMap.get("IncomingBranchCode"));// 仕向支店コード
                out.append(addSpaces(strIncomingBranchName, 15));// 仕向支店名
                
                // Fills the rest of the header line with 155 spaces.
                out.append(addSpaces("", 155));// 予備
                out.append("\r\n");

                // Field widths indexed by column number of a setValues row, read only in the
                // default branches of the two loops below. When every value fits, the first fixed
                // line holds 118 bytes plus 132 spaces and the second holds 89 plus 161, so each
                // data line is 250 bytes.
                int[] i4Keta = new int[] { 1, 2, 4, 16, 3, 1, 15, 3, 15, 1, 1, 1, 1, 4, 22, 20, 8, 1, 2, 2, 2, 2, 2, 3, 1, 15, 3, 1, 15, 16, 3, 1, 10, 10 };
                
                // Each detail row yields two fixed lines followed by its tagged bank-information
                // lines.
                for (int i = 0; i < dat2C.size(); i++) {
                        List dat5C = (List) dat2C.get(i);
                        // 固定項目１
                        for (int k = 0; k < 17; k++) {
                                // Column 2 is zero-padded to 4 characters and column 3 is
                                // space-padded to 16 bytes.
                                if (k == 2) {
                                        out.append(addZero(Util.avoidNull(dat5C.get(k)), 4));// 送金明細数
                                } else if (k == 3) {
                                        out.append(addSpaces(Util.avoidNull(dat5C.get(k)), 16));// 被仕向人管理コード
                                } else if (k == 6) {
                                        // Formats the column 6 amount, passing column 5 parsed as
                                        // an int as the second argument. It then strips the dots
                                        // and zero-pads the digits to 15, so a formatted "1234.50"
                                        // is written as "000000000123450". Column 5 must hold an
                                        // integer string, or parseInt throws.
                                        String strFormat = NumberFormatUtil.formatNumberNonComma(Util.avoidNull(dat5C.get(k)), Integer.parseInt((String) dat5C
                                                        .get(5))).replace(".", "");
                                        out.append(addZero(strFormat, 15));// 送金合計金額（再）
                                } else if (k == 8) {
                                        // Column 8 is not read; 15 spaces are written in its
                                        // place.
                                        out.append(addSpaces("", 15));// 予備（再）
                                } else {
                                        // Every other column is right-padded with spaces to its
                                        // i4Keta width, counted in Windows-31J bytes.
                                        out.append(addSpaces(Util.avoidNull(dat5C.get(k)), i4Keta[k]));
                                }
                        }
                        // Pads the first fixed line with 132 spaces.
                        out.append(addSpaces("", 132));
                        out.append("\r\n");
                        // 固定項目２
                        for (int k = 17; k < 34; k++) {
                                // Column 18 is not read; the literal "02" is written instead.
                                if (k == 18) {
                                        out.append("02");// レコードタイプ
                                } else if (k == 25) {
                                        // Same amount formatting as column 6, applied to column
                                        // 25, again with column 5 as the second argument.
                                        String strFormat = NumberFormatUtil.formatNumberNonComma(Util.avoidNull(dat5C.get(k)), Integer.parseInt((String) dat5C
                                                        .get(5))).replace(".", "");
                                        out.append(addZero(strFormat, 15));// 送金金額
                                } else if (k == 26) {
                                        // Columns 26 and 27 are written as 3 spaces and 1 space
                                        // without reading the row.
                                        out.append(addSpaces("", 3));// 支払予定日
                                } else if (k == 27) {
                                        out.append(addSpaces("", 1));// 資金コード
                                } else if (k == 8) {
                                        out.append(addSpaces("", 15));// 無効フィルタ
                                } else if (k == 32) {
                                        // Column 32 is left-padded with zeros to 10 characters,
                                        // and column 33 is replaced by 10 spaces.
                                        out.append(addZero(Util.avoidNull(dat5C.get(k)), 10));// 被仕向人連番
                                } else if (k == 33) {
                                        out.append(addSpaces("", 10));// 無効フィルタ
                                } else {
                                        out.append(addSpaces(Util.avoidNull(dat5C.get(k)), i4Keta[k]));
                                }
                        }

                        // The second fixed line ends with 80 + 80 + 1 = 161 spaces.
                        out.append(addSpaces("", 80));// 振込指定人受取人
                        out.append(addSpaces("", 80));// 支払予定日
                        out.append(addSpaces("", 1));// 予備
                        out.append("\r\n");
                        // 銀行特別
                        List dat3C = new ArrayList();
                        
                        // Each bank item is a three-letter tag, the value's byte length as three
                        // digits, then the value, e.g. "BNN" + "005" + "ABCDE". Items 40-45 are
                        // always emitted, even when empty ("BNN000"). Items 46-53 are emitted only
                        // when non-empty. The byte length is that of the file's encoding, so
                        // multibyte text counts more than its character count.
                        dat3C.add("BNN" + convertZero(dat5C.get(40).toString().getBytes(FILE_CHARSET)) + (String) dat5C.get(40));//振込指定人依頼人名称
                        dat3C.add("BNA" + convertZero(dat5C.get(41).toString().getBytes(FILE_CHARSET)) + (String) dat5C.get(41));//振込指定人依頼人住所
                        dat3C.add("ACT" + convertZero(dat5C.get(42).toString().getBytes(FILE_CHARSET)) + (String) dat5C.get(42));// 口座種別
                        dat3C.add("BAN" + convertZero(dat5C.get(43).toString().getBytes(FILE_CHARSET)) + (String) dat5C.get(43));// 当座番号
                        dat3C.add("BAB" + convertZero(dat5C.get(44).toString().getBytes(FILE_CHARSET)) + (String) dat5C.get(44));// 仕向銀行支店コード
                        dat3C.add("BAA" + convertZero(dat5C.get(45).toString().getBytes(FILE_CHARSET)) + (String) dat5C.get(45));// 仕向銀行支店住所
                        if (dat5C.get(46) != null && !"".equals(dat5C.get(46))) {
                                dat3C.add("APN" + convertZero(dat5C.get(46).toString().getBytes(FILE_CHARSET)) + (String) dat5C.get(46));// 振込指定人電話番号
                        }
                        if (dat5C.get(47) != null && !"".equals(dat5C.get(47))) {
                                dat3C.add("MSG" + convertZero(dat5C.get(47).toString().getBytes(FILE_CHARSET)) + (String) dat5C.get(47));// 振込人メッセージ表示
                        }
                        if (dat5C.get(48) != null && !"".equals(dat5C.get(48))) {
                                dat3C.add("BPN" + convertZero(dat5C.get(48).toString().getBytes(FILE_CHARSET)) + (String) dat5C.get(48));// 支払銀行コード
                        }
                        if (dat5C.get(49) != null && !"".equals(dat5C.get(49))) {
                                dat3C.add("BPB" + convertZero(dat5C.get(49).toString().getBytes(FILE_CHARSET)) + (String) dat5C.get(49));// 支払銀行支店コード
                        }
                        if (dat5C.get(50) != null && !"".equals(dat5C.get(50))) {
                                dat3C.add("BPA" + convertZero(dat5C.get(50).toString().getBytes(FILE_CHARSET)) + (String) dat5C.get(50));// 支払銀行住所
                        }
                        if (dat5C.get(51) != null && !"".equals(dat5C.get(51))) {
                                dat3C.add("BTN" + convertZero(dat5C.get(51).toString().getBytes(FILE_CHARSET)) + (String) dat5C.get(51));// 被仕向銀行コード
                        }
                        if (dat5C.get(52) != null && !"".equals(dat5C.get(52))) {
                                dat3C.add("BTB" + convertZero(dat5C.get(52).toString().getBytes(FILE_CHARSET)) + (String) dat5C.get(52));// 仕向支店コード
                        }
                        if (dat5C.get(53) != null && !"".equals(dat5C.get(53))) {
                                dat3C.add("BTA" + convertZero(dat5C.get(53).toString().getBytes(FILE_CHARSET)) + (String) dat5C.get(53));// 被仕向銀行住所
                        }
                        // DATA０３
                        int int5hyou = 0;
                        int intDat3Row = 0;
                        List newDat3C = new ArrayList();
                        List cntList = new ArrayList();
                        String strData = "";
                        // Items are packed into chunks whose byte lengths total at most 234.
                        // When an item would push the total past 234, the current chunk is closed
                        // and k-- retries the same item in a new chunk. For example, items of 100,
                        // 100 and 50 characters give one chunk of 2 items (200) and one of 1 item
                        // (50). The last chunk is closed when k reaches the last item.
                        for (int k = 0; k < dat3C.size(); k++) {
                                if (dat3C.get(k) != null) {
                                        // The byte length is added before the check, so on
                                        // overflow the total is reset and the item is counted
                                        // again when it is retried.
                                        int5hyou += ((String) dat3C.get(k)).getBytes(FILE_CHARSET).length;
                                        if (234 < int5hyou) {
                                                newDat3C.add(strData);// データ
                                                cntList.add(String.valueOf(intDat3Row));// 項目数
                                                intDat3Row = 0;
                                                int5hyou = 0;
                                                strData = "";
                                                k--;
                                        } else {
                                                strData += (String) dat3C.get(k);// データ
                                                intDat3Row++;
                                                // The final chunk is recorded only here, right after
                                                // the last item is added; closing a chunk on
                                                // overflow never records the last one.
                                                if (k == dat3C.size() -1){
                                                        newDat3C.add(strData);// データ
                                                        cntList.add(String.valueOf(intDat3Row));// 項目数
                                                }
                                        }
                                }
                        }
                        // Writes one line per chunk: columns 34 and 35, the chunk count, the
                        // 1-based chunk number, the item count, the data length, then the data and
                        // filler up to 234 bytes. With two chunks both lines carry "0002" as the
                        // count, and their numbers are "0001" and "0002".
                        for (int k = 0; k < newDat3C.size(); k++) {
                                // CONST
                                out.append(Util.avoidNull(dat5C.get(34)));// レコード種別
                                out.append(Util.avoidNull(dat5C.get(35)));// 情報種別
                                out.append(addZero(String.valueOf(newDat3C.size()), 4));// 該当情報件数（当序）
                                // 情報連番
                                out.append(addZero(String.valueOf(k + 1), 4));// 情報連番
                                // The item count is zero-padded to 2 characters, so 6 items give
                                // "06".
                                out.append(addZero((String) cntList.get(k), 2));// 項目数
                                // データ部分
                                out.append(addZero(String.valueOf(((String) newDat3C.get(k)).length()), 3));// データ長
                                out.append(newDat3C.get(k));// データ

                                // The filler brings data plus spaces to 234 bytes; packing keeps
                                // each chunk within 234 bytes, so the space count does not go
                                // negative.
                                byte[] by = newDat3C.get(k).toString().getBytes(FILE_CHARSET);
                                int length = by.length;
                                out.append(addSpaces("", 234 - length));// 予備
                                out.append("\r\n");
                        }
                        
                }
                // フッターデータ
                out.append(aRootMap.get("FooterDataDivision"));//データ区分
                out.append(addZero((String) aRootMap.get("DataNumber"), 10));//データ件数
                out.append(addZero((String) aRootMap.get("BodyNumber"), 10));//上記内総件数
                out.append(addSpaces( "", 229));//予備
                out.append("\r\n");

                // Closing line: a second division value followed by 249 spaces.
                out.append(aRootMap.get("FooterDataDivision1"));//データ区分
                out.append(addSpaces( "", 249));//予備
                out.append("\r\n");

                return out.toString();

        }
        
        /**
         * 获得byte[]的长度，不足补0，到String型
         * 
         * @param aBybnm
         * @return
         */
        private String convertZero(byte[] aBybnm) {
                // Formats the byte count with at least three digits: 5 gives "005", 45 gives "045"
                // and 120 gives "120"; 1000 or more is written in full.
                int dataLength = aBybnm.length;
                String strLength = String.valueOf(dataLength);
                if (dataLength < 10) {
                        strLength = "00" + dataLength;
                } else if (dataLength < 100) {
                        strLength = "0" + dataLength;
                } else {
                        strLength = String.valueOf(dataLength);
                }
                return strLength;
        }
        
        /**
         * 字符补足
         * 
         * @param strCode
         * @param length
         * @return 补足后字符串
         */
        private String addZero(String strCode, int length) {
                // Left-pads with zeros by character count, not bytes. When strCode already has at
                // least length characters, the loop does not run and the value comes back
                // unchanged: ("7", 4) gives "0007" and ("12345", 4) gives "12345". strCode must
                // not be null.
                int length_zero = length - strCode.length();
                for (int i = 0; i < length_zero; i++) {
                        strCode = "0" + strCode;
                }
                return strCode;
        }
        
        /**
         * 字符補足
         * 
         * @param strCode
         * @param length
         * @return 補足後字符
         */
        private String addSpaces(String strCode, int length) {
                // Appends spaces until the byte length in the file's encoding reaches the
                // given length, so a multibyte character fills more than one position. Longer
                // input is returned unchanged, not truncated.
                int length_zero = length - strCode.getBytes(FILE_CHARSET).length;
                // For ("AB", 5) the loop adds three spaces; for an empty string and 155 it adds
                // 155.
                for (int i = 0; i < length_zero; i++) {
                        strCode += " ";
                }
                return strCode;
        }
        
        /**
         * 给固定长度字段赋值
         */
        @SuppressWarnings("unchecked")
        private Vector<Vector> setValues(List aList) {
                // Builds one Vector per detail record, in iterator order. Positions 0 to 53 are
                // filled in ascending order, so each add(index, value) appends at the end.
                Vector<Vector> cells = new Vector<Vector>();
                Iterator recordIte = aList.iterator();
                int row = 0;
                while (recordIte.hasNext()) {
                        Ap0450DetailData d = (Ap0450DetailData) recordIte.next();
                        // toObjectArray must give at least 30 values. Indexes 0 to 29 are read,
                        // and values 2, 3 and 4 each feed two columns.
                        List dataIte = d.toObjectArray();
                        Vector<String> colum = new Vector<String>();//固定长度字段

                        // Columns 0, 1, 11 and 17 to 21 are fixed literals, and columns 7, 8 and
                        // 10 are empty; none of these is read from the record.
                        colum.add(0, "2");// 送金明細数
                        colum.add(1, "01");// 送金種別

                        colum.add(2, Util.avoidNull(dataIte.get(0)));// 被仕向人管理コード
                        colum.add(3, Util.avoidNull(dataIte.get(1)));// 送金通貨コード
                        colum.add(4, Util.avoidNull(dataIte.get(2)));// 送金額（外貨）
                        colum.add(5, Util.avoidNull(dataIte.get(3)));// 刷数

                        colum.add(6, Util.avoidNull(dataIte.get(4)));// 送金合計金額（再）
                        colum.add(7, "");// 予備（再）
                        colum.add(8, "");// 無効フィルタ

                        colum.add(9, Util.avoidNull(dataIte.get(5)));// 連番
                        colum.add(10, "");// 無効フィルタ

                        colum.add(11, "1");// レコードタイプ

                        colum.add(12, Util.avoidNull(dataIte.get(6)));// 送金目的コード
                        colum.add(13, Util.avoidNull(dataIte.get(7)));// 送金種別コード
                        colum.add(14, Util.avoidNull(dataIte.get(8)));// 緊急SWIFTの有無
                        colum.add(15, Util.avoidNull(dataIte.get(9)));// 為替予約番号
                        colum.add(16, Util.avoidNull(dataIte.get(10)));// 仕訳区分

                        colum.add(17, "2");// 送金明細数
                        colum.add(18, "01");// レコードタイプ
                        colum.add(19, "01");// 送金種別
                        colum.add(20, "01");// 決済時識別
                        colum.add(21, "01");// 決済形態

                        colum.add(22, Util.avoidNull(dataIte.get(11)));// 支払予定日
                        colum.add(23, Util.avoidNull(dataIte.get(2)));// 送金額（外貨）
                        colum.add(24, Util.avoidNull(dataIte.get(3)));// 刷数（万円）
                        colum.add(25, Util.avoidNull(dataIte.get(4)));// 送金金額
                        colum.add(26, "");// 支払予定日
                        colum.add(27, "");// 資金コード
                        colum.add(28, "");// 無効フィルタ
                        colum.add(29, Util.avoidNull(dataIte.get(12)));// 送金目的コード
                        colum.add(30, Util.avoidNull(dataIte.get(13)));// 送金種別コード
                        // Column 31 is "2" only when record value 14 is exactly "2"; anything
                        // else, including empty, gives "1".
                        if ("2".equals(Util.avoidNull(dataIte.get(14)))) {
                                colum.add(31, "2");// 緊急SWIFT（緊急SWIFT有[2]をセットする、緊急SWIFT無[1]）
                        } else {
                                colum.add(31, "1");// 緊急SWIFT（緊急SWIFT有[2]をセットする、緊急SWIFT無[1]）
                        }
                        colum.add(32, Util.avoidNull(dataIte.get(15)));// 為替予約番号
                        colum.add(33, "");// 被仕向人連番
                        colum.add(34, "2");// 送金明細数
                        colum.add(35, "03");// レコード種別
                        colum.add(36, "0001");// 情報種別
                        colum.add(37, "0001");// 情報種別連番
                        // Counts the non-empty record values 16 to 29 and sums their character
                        // lengths.
                        int int6hyou = 0;// 項目数
                        int intTotal6 = 0;// 振込指定人依頼人名称・振込指定人依頼人住所・口座種別
                        // 当座番号・仕向銀行支店コード・仕向銀行支店住所・振込指定人電話番号・振込人メ?-ジ表示・支払銀行コード・支払銀行支店コード・支払銀行住所・被仕向銀行コード・仕向支店コード・被仕向銀行住所の合計

                        for (int i = 16; i < 30; i++) {
                                if (dataIte.get(i) != null && !"".equals(dataIte.get(i))) {
                                        intTotal6 += ((String) dataIte.get(i)).length();// データ長
                                        int6hyou += 1;// 項目数
                                }
                        }
                        colum.add(38, String.valueOf(int6hyou));// 項目数（？？－？）

                        // Column 39 adds 6 per counted item, the size of the three-letter tag plus
                        // three-digit length that getFBFile puts before each value: two items of 5
                        // and 10 characters give 15 + 12 = 27.
                        colum.add(39, String.valueOf(intTotal6 + (int6hyou * 6)));// データ長（？？－？）

                        colum.add(40, Util.avoidNull(dataIte.get(16)));// 振込指定人依頼人名称（？？－？）
                        // Record values 17, 21, 26 and 29 pass through StringUtil.leftBX with 70
                        // before being stored; the other bank values are stored as read.
                        colum.add(41, StringUtil.leftBX(Util.avoidNull(dataIte.get(17)), 70));// 振込指定人依頼人住所（？？－？）
                        colum.add(42, Util.avoidNull(dataIte.get(18)));// 口座種別（？？－？）
                        colum.add(43, Util.avoidNull(dataIte.get(19)));// 当座番号（？？－？）
                        colum.add(44, Util.avoidNull(dataIte.get(20)));// 仕向銀行支店コード（？？－？）

                        colum.add(45, StringUtil.leftBX(Util.avoidNull(dataIte.get(21)), 70));// 仕向銀行支店住所（？？－？）
                        colum.add(46, Util.avoidNull(dataIte.get(22)));// 振込指定人電話番号（？？－？）
                        colum.add(47, Util.avoidNull(dataIte.get(23)));// 振込人メ?-ジ表示（？？－？）
                        colum.add(48, Util.avoidNull(dataIte.get(24)));// 支払銀行コード（？？－？）
                        colum.add(49, Util.avoidNull(dataIte.get(25)));// 支払銀行支店コード（？？－？）
                        colum.add(50, StringUtil.leftBX(Util.avoidNull(dataIte.get(26)), 70));// 支払銀行住所（？？－？）

                        colum.add(51, Util.avoidNull(dataIte.get(27)));// 被仕向銀行コード（？？－？）
                        colum.add(52, Util.avoidNull(dataIte.get(28)));// 仕向支店コード（？？－？）
                        colum.add(53, StringUtil.leftBX(Util.avoidNull(dataIte.get(29)), 70));// 被仕向銀行住所（？？－？）

                        // row always equals cells.size() at this point, so add(row, colum)
                        // appends.
                        cells.add(row, colum);
                        row++;
                }
                
                return cells;
        }
}
