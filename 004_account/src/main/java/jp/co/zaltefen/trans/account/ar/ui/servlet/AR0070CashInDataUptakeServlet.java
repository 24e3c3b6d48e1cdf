/*
 * Imports an uploaded fixed-length deposit file sent as a multipart request whose flag is
 * "upload". The file's line structure is checked against the company's stored layout (record
 * length and line-break kind). A file that passes is copied to a per-request temp file, and
 * FileIO, the manager logic and the read logic are configured before uptakeFile runs. The reply is
 * a success result, an error message, or a PDF listing the failed rows with their error texts.
 * Plain POST requests are accepted and ignored.
 */
package jp.co.zaltefen.trans.account.ar.ui.servlet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ar.entity.AR_NHS_MSTDto;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBDataReadLogic;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic;
import jp.co.zaltefen.trans.account.ar.logic.deposit.FBDataLog;
import jp.co.zaltefen.trans.account.ar.logic.deposit.FileBean;
import jp.co.zaltefen.trans.account.ar.logic.deposit.FileIO;
import jp.co.zaltefen.trans.account.ar.report.CashUptakeReportLogic;
import jp.co.zaltefen.trans.common.server.TServerEnv;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 入金取込
 */
public class AR0070CashInDataUptakeServlet extends TServletBase {
    
    /**
     * EXIST and NOT_EXIST are result values of checkFileName. NOT_EXIST means every check passed;
     * EXIST is returned for an empty file name.
     */
    protected static final String EXIST = "exist";
    
    protected static final String NOT_EXIST = "notexist";
    
    /**
     * マルチパート要求の振り分け
     * @param req
     * @param res
     * @throws ServletException 
     */
    public void doMethodPostMultipart(HttpServletRequest req, HttpServletResponse res) throws ServletException {
        try {
            
            // Only "upload" is acted on. If the flag is absent, the equals call throws and the
            // catch below passes it to handledException.
            String command = getUploadParameter(req, "flag");
            
            if (command.equals("upload")) {
                //取込
                uploadFile(req, res);
            }
        } catch (Exception e) {
            handledException(e, req, res);
        }
    }
    
    /**
     * アップロード
     * @param req
     * @param res
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    protected void uploadFile(HttpServletRequest req, HttpServletResponse res) throws Exception {
        
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();

        DepositManagerLogic managerLogic = (DepositManagerLogic) s2Container.getComponent(DepositManagerLogic.class);

        DepositFBDataReadLogic readLogic = (DepositFBDataReadLogic) s2Container.getComponent(DepositFBDataReadLogic.class);

        //ファイル情報を取得
        AR_NHS_MSTDto dto = managerLogic.getFileInfo(refTServerUserInfo(req).getCompanyCode());
        
        //ファイル名
        String fileName = "";
        refTServerUserInfo(req).getCompanyInfo().getCompanyName();
        //Get the name of file
        fileName = getUploadFileName(req);
        //Get the context of the file
        File file = getUploadFile(req);
        
        // An empty upload clears the name, so checkFileName returns EXIST and the request ends
        // with W00216.
        if (file.length() <= 0) {
            fileName = "";
        }
        
        // The file is read as Windows-31J text so the lines can be counted and measured.
        BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "Windows-31J"));
        
        double fileLength = 0;
        int fileKbnF = 0;
        
        //レコード長さ
        int length = dto.getNHS_REC_LENGTH();
        int fileKbn = Integer.parseInt(dto.getNHS_CRLF_KBN ());//0:改行なし、１：改行あり
        
        String data = "";
        String strTemp = "";
        
        // Lines are counted until the first null or empty line, so a blank line ends the count
        // early. data keeps the last line read.
        while (!Util.isNullOrEmpty(strTemp = br.readLine())) {
            data = strTemp;
            fileKbnF++;
        }
        br.close();
        
        // More than one line is treated as a line-broken file (1). Zero or one line is treated as
        // unbroken (0), and fileLength becomes that line's length in characters.
        if (fileKbnF > 1) {
            fileKbnF = 1;
        } else {
            fileKbnF = 0;
            fileLength = data.length();
        }
        
        // Example: record length 120, one unbroken line of 360 characters and a layout kind of 0
        // give 360 % 120 = 0, so the result is NOT_EXIST and the import proceeds.
        String checkFlag = checkFileName(fileName, fileLength, fileKbnF, length, fileKbn);
        if (NOT_EXIST.equals(checkFlag)) {
            // The temp file name is the company code plus a random part, so each request has its
            // own file. The old file is deleted first
            // because the output stream below opens in append mode and would otherwise add to
            // stale content.
            fileName = refTServerUserInfo(req).getCompanyCode() + "_" + UUID.randomUUID().toString() + ".dat";
            
            // The temp directory is the real path of TServerEnv.TMP_DIR under the servlet context.
            String rootDir = getServletContext().getRealPath(TServerEnv.TMP_DIR.toString());
            File toFile = new File(rootDir, fileName);
            toFile.deleteOnExit();
            
            if (toFile.exists()) toFile.delete();
            
            // The uploaded content is copied byte for byte in 1024-byte chunks, so the copy is
            // independent of the text decoding used above.
            File fromFile = getUploadFile(req);// get the source file context
            FileInputStream in = new FileInputStream(fromFile); // read the source file context
            FileOutputStream out = new FileOutputStream(toFile, true);  // write file to tmp folder
            
            byte[] buf = new byte[1024];
            int bytes;
            while ((bytes = in.read(buf)) != -1) {
                out.write(buf, 0, bytes);
            }
            
            in.close();
            out.close();
            
            // The file location, record length and line-break kind are set on the FileIO component
            // before the import call below.
            FileIO fileIO = (FileIO) s2Container.getComponent(FileIO.class);
            FileBean fileBean = new FileBean();
            fileBean.setFilePath(rootDir);
            fileBean.setFileName(fileName);
            fileBean.setRecLength(length);
            fileBean.setCrlfKbn(fileKbn);
            fileIO.setFileInfo(fileBean);
            // This company's and user's existing data is deleted before the import, and the user
            // and department codes are set on the manager logic.
            managerLogic.deleteARData(refTServerUserInfo(req).getCompanyCode(), refTServerUserInfo(req).getUserCode());
            managerLogic.seUserInfo(refTServerUserInfo(req).getCompanyCode(), refTServerUserInfo(req).getUserCode(), refTServerUserInfo(req).getDepartmentCode());
            // The read logic receives the numbered error table built by getErrorInfoMap.
            readLogic.setErrorInfoMap(getErrorInfoMap(req));
            
            // If uptakeFile returns true, a success result is sent. If it returns false with an
            // error message, that message is dispatched. If it returns false with no message and
            // getErrorFlag is false, the error rows go out as a PDF. If it returns false with no
            // message and the flag is true, nothing is dispatched here.
            if (!managerLogic.uptakeFile()) {
                if (!Util.isNullOrEmpty(managerLogic.getErrorMess())) {
                    dispatchError(req, res, managerLogic.getErrorMess(), new Object[0]);
                } else {
                    if (!managerLogic.getErrorFlag()) {
                        doPreview(req, res, managerLogic.getErrorList());
                    }
                }
            } else {
                dispatchResultSuccess(req, res);
            }
            
            // The temp copy is removed after the response has been dispatched, whatever the import
            // result.
            if (toFile.exists()) toFile.delete();
            
        } else {
            // EXIST becomes W00216 with argument C02512. Any other result is already a message
            // code and is dispatched as is.
            if (EXIST.equals(checkFlag)) {
                dispatchError(req, res, "W00216", new Object[] { "C02512" });
            } else {
                dispatchError(req, res, checkFlag, new Object[0]);
            }
        }
        
    }
    
    /**
     * 通常のPOST要求は処理しない
     * @param req
     * @param res
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse res) {
    
    }
    
    /**
     * checkFileName
     * @param fileName 
     * @param fileLength 
     * @param fileKbnF 
     * @param length 
     * @param fileKbn 
     * @return flag
     */
    protected String checkFileName(String fileName, double fileLength, int fileKbnF, int length, int fileKbn) {
        // Checks run in this order, and the first failure wins: empty name gives EXIST; a name
        // longer than 255 bytes in the platform default encoding gives W00218; a line-break kind
        // that differs from the layout gives W00217; and for an unbroken layout, a length that is
        // not a multiple of the record length gives W00217.
        String msg = "notexist";
        
        if (Util.isNullOrEmpty(fileName)) {
            msg = EXIST;
        } else {
            byte[] bty = fileName.getBytes();
            if (bty.length > 255) {
                msg = "W00218";
            } else {
                if (!(fileKbnF == fileKbn)) {
                    msg = "W00217";
                } else {
                    if (fileKbn == 0) {
                        // Example: record length 100 and file length 250 give a remainder of 50,
                        // so the result is W00217. A record length of 0 makes the double remainder
                        // NaN, which also gives W00217.
                        if (!(fileLength % length == 0)) {
                            msg = "W00217";
                        }
                    }
                }
            }
            
        }
        
        return msg;
    }
    
    /**
     * ヘッド情報取得
     * @param req
     * @param fileName 
     * @return map
     */
    @SuppressWarnings("unchecked")
    protected Map<String, Object> doHeadData(HttpServletRequest req, String fileName) throws Exception {
        
        // A TreeMap keeps the header keys in sorted order for the report.
        Map<String, Object> map = new TreeMap<String, Object>();
        
        String lang = refTServerUserInfo(req).getUserLanguage();
        
        //ロケール
        map.put("Lang", refTServerUserInfo(req).getUserLanguage());
        //プログラム名
        map.put("title", getWord(req, "C10103") + getWord(req, "C02018"));
        //プログラムIＤ
        map.put("PrgID", "AR0070");
        //会社名
        map.put("cmpName", refTServerUserInfo(req).getCompanyInfo().getCompanyName());
        
        String nowTime = Util.getCurrentDateString(lang);//"yyyy/MM/dd HH:mm:ss"
        //時間
        map.put("Time", nowTime.substring(11, nowTime.length()));
        //処理日
        map.put("ProcessDate", nowTime.substring(0, 10));
        
        //基軸通貨
        map.put("keyCurr", BizUtil.getBaseCurrency(refTServerUserInfo(req).getCompanyCode()));
        
        //ファイル名
        map.put("fileName", fileName);
        
        return map;
    }
    
    /**
     * プレビュ
     * @param req
     * @param resp
     * @param detailList 
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    protected void doPreview(HttpServletRequest req, HttpServletResponse resp, List<Object> detailList) throws Exception {
        
        // The header names the file from the original upload, not the temp copy.
        Map<String, Object> mapHeadData = doHeadData(req, getUploadFileName(req));
        List<Object> resultList = new LinkedList<Object>();
        List<Object> tempList = new LinkedList<Object>();
        FBDataLog errorDto = new FBDataLog();
        
        // Each entry must be an FBDataLog and is reduced to a two-element row: row number, then
        // error contents.
        for (int i = 0; i < detailList.size(); i++) {
            errorDto = new FBDataLog();
            tempList = new LinkedList<Object>();
            errorDto = (FBDataLog) detailList.get(i);
            tempList.add(errorDto.m_FBDataRowLog.getRowNo());
            tempList.add(errorDto.m_FBDataRowLog.getErrorContents());
            resultList.add(tempList);
        }
        
        String lang = refTServerUserInfo(req).getUserLanguage();
        CashUptakeReportLogic report = new CashUptakeReportLogic(lang);
        byte[] bytes = report.getReport(mapHeadData, resultList);
        
        super.dispatchPDF(req, resp, "AR0070", bytes);
    }
    
    /**
     * エラー情報マップ取得
     * @param req 
     * @return Map
     */
    protected Map<String, String> getErrorInfoMap(HttpServletRequest req) {
        // Keys "1" to "4" hold the raw codes W00242 to W00245. Keys "5" to "17" hold text resolved
        // through getMessage for W00246 to W00258. The TreeMap orders keys as strings, so "10"
        // sorts before "2".
        Map<String, String> errorInfoMap = new TreeMap<String, String>();
        String strError = "";
        
        strError="W00242";
        errorInfoMap.put("1", strError);
        strError="W00243";
        errorInfoMap.put("2", strError);
        strError="W00244";
        errorInfoMap.put("3", strError);
        strError="W00245";
        errorInfoMap.put("4", strError);
        strError = getMessage(req, "W00246", new Object[] {});
        errorInfoMap.put("5", strError);
        strError = getMessage(req, "W00247", new Object[] {});
        errorInfoMap.put("6", strError);
        strError = getMessage(req, "W00248", new Object[] {});
        errorInfoMap.put("7", strError);
        strError = getMessage(req, "W00249", new Object[] {});
        errorInfoMap.put("8", strError);
        strError = getMessage(req, "W00250", new Object[] {});
        errorInfoMap.put("9", strError);
        strError = getMessage(req, "W00251", new Object[] {});
        errorInfoMap.put("10", strError);
        strError = getMessage(req, "W00252", new Object[] {});
        errorInfoMap.put("11", strError);
        strError = getMessage(req, "W00253", new Object[] {});
        errorInfoMap.put("12", strError);
        strError = getMessage(req, "W00254", new Object[] {});
        errorInfoMap.put("13", strError);
        strError = getMessage(req, "W00255", new Object[] {});
        errorInfoMap.put("14", strError);
        strError = getMessage(req, "W00256", new Object[] {});
        errorInfoMap.put("15", strError);
        strError = getMessage(req, "W00257", new Object[] {});
        errorInfoMap.put("16", strError);
        strError = getMessage(req, "W00258", new Object[] {});
        errorInfoMap.put("17", strError);
        
        return errorInfoMap;
    }
}
