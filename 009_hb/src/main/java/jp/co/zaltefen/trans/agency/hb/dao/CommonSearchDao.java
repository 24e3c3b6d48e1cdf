package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.CodeNameSearchName;

public interface CommonSearchDao {
  
  /**
   * Bean type = CodeNameSearchName
   */
  public static final Class BEAN = CodeNameSearchName.class;
  
  /** Used in Query:getNameByUkmCode ARGS String */
  public static final String getNameByUkmCode_ARGS = "KaiCode,PayKmkCode,PayHkmCode,ProKmkCode,ProHkmCode,DecApKmkCode,DecApHkmCode,DecArKmkCode,DecArHkmCode,UkmCode,UkmName,UkmNamek";
  
  /** Used in Query:getNameByUkmCodeByCondition ARGS String */
  public static final String getNameByUkmCodeByCondition_ARGS = "KaiCode,PayKmkCode,PayHkmCode,ProKmkCode,ProHkmCode,DecApKmkCode,DecApHkmCode,DecArKmkCode,DecArHkmCode,UkmCode";
  
  /** Used in Query:getNameByAgencyCode ARGS String */
  public static final String getNameByAgencyCode_ARGS = "KaiCode,AcCode,AcName,AcNameK,AcType,Date";
  
  /** Used in Query:getNameByAgencyCodeByCondition ARGS String */
  public static final String getNameByAgencyCodeByCondition_ARGS = "KaiCode,AcCode,AcType,Date";
  
  /** Used in Query:getAgencyNameByCode ARGS String */
  public static final String getAgencyNameByCode_ARGS = "KaiCode,AcCode,AcName,AcNameK,AcValue,AcFromTo";
  
  /** Used in Query:getAgencyNameByCodeByCondition ARGS String */
  public static final String getAgencyNameByCodeByCondition_ARGS = "KaiCode,AcCode";
  
  /** Used in Query:getNameByReceivingAccount ARGS String */
  public static final String getNameByReceivingAccount_ARGS = "KaiCode,CbkCbkCode,CbkName,YknKbnNo,KeiDate";
  
  /** Used in Query:getNameByReceivingAccountByCondition ARGS String */
  public static final String getNameByReceivingAccountByCondition_ARGS = "KaiCode,CbkCbkCode,CbkName,YknKbnNo,KeiDate";
  
  /** Used in Query:getNameByOutLine ARGS String */
  public static final String getNameByOutLine_ARGS = "KaiCode,TekCode,TekName,TekNameK,TekKbn,DataKbn,KeiDate";
  
  /** Used in Query:getNameByOutLineByCondition ARGS String */
  public static final String getNameByOutLineByCondition_ARGS = "KaiCode,TekCode,TekKbn,DataKbn,KeiDate";
  
  /** Used in Query:getNameByInterestEmployee ARGS String */
  public static final String getNameByInterestEmployee_ARGS = "KaiCode,TriCode,TriNameS,TriNameK,KeiDate";
  
  /** Used in Query:getNameByInterestEmployeeByCondition ARGS String */
  public static final String getNameByInterestEmployeeByCondition_ARGS = "KaiCode,TriCode,KeiDate";
  
  /** Used in Query:getNameByShipMother ARGS String */
  public static final String getNameByShipMother_ARGS = "KaiCode,TriCode,TriNameS,TriNameK,TokuiKbn,KBN,KeiDate";
  
  /** Used in Query:getNameByShipMotherByCondition ARGS String */
  public static final String getNameByShipMotherByCondition_ARGS = "KaiCode,TriCode,TriNameS,TriNameK,TokuiKbn,KBN,KeiDate";
  
  /** Used in Query:getNameByShipMaster ARGS String */
  public static final String getNameByShipMaster_ARGS = "kaiCode,vesCode,vesNameS,vesNameK";
  
  /** Used in Query:getNameByShipMasterByCondition ARGS String */
  public static final String getNameByShipMasterByCondition_ARGS = "kaiCode,vesCode";
  
  /** Used in Query:getVesselShipNameByCode ARGS String */
  public static final String getVesselShipNameByCode_ARGS = "kaiCode,vesCode,vesNameS,vesNameK,CodeValue,CodeFromTo";
  
  /** Used in Query:getNameByInputFlagInfo ARGS String */
  public static final String getNameByInputFlagInfo_ARGS = "kaiCode,usrCode,inputNameS,inputNameK,offCode";
  
  /** Used in Query:getNameByInputFlagInfoByCondition ARGS String */
  public static final String getNameByInputFlagInfoByCondition_ARGS = "kaiCode,usrCode,offCode";
  
  /** Used in Query:getNameByOfficeMlti ARGS String */
  public static final String getNameByOfficeMlti_ARGS = "KaiCode,UsrCode,OfficeCode,OfficeName,OfficeNameK";
  
  /** Used in Query:getNameByOfficeMltiByCondition ARGS String */
  public static final String getNameByOfficeMltiByCondition_ARGS = "KaiCode,UsrCode,OfficeCode";
  
  /** Used in Query:getNameByMotherShip ARGS String */
  public static final String getNameByMotherShip_ARGS = "KaiCode,ShipCode,VesselName,VesselNameK";
  
  /** Used in Query:getNameByMotherShipByCondition ARGS String */
  public static final String getNameByMotherShipByCondition_ARGS = "KaiCode,ShipCode,VesselName,VesselNameK";
  
  /** Used in Query:getMotherShipNameByCode ARGS String */
  public static final String getMotherShipNameByCode_ARGS = "KaiCode,ShipCode,VesselName,VesselNameK,CodeValue,CodeFromTo";
  
  /** Used in Query:getNameByVesselShip ARGS String */
  public static final String getNameByVesselShip_ARGS = "KaiCode,VesselCode,VesselName,VesselNameK";
  
  /** Used in Query:getNameByVesselShipByCondition ARGS String */
  public static final String getNameByVesselShipByCondition_ARGS = "KaiCode,VesselCode";
  
  /** Used in Query:getNameByEnterPortPurpose ARGS String */
  public static final String getNameByEnterPortPurpose_ARGS = "KaiCode,PurposeCode,PurposeName";
  
  /** Used in Query:getNameByEnterPortPurposeByCondition ARGS String */
  public static final String getNameByEnterPortPurposeByCondition_ARGS = "KaiCode,PurposeCode,PurposeName";
  
  /** Used in Query:getNameByOffice ARGS String */
  public static final String getNameByOffice_ARGS = "KAI_CODE,OFFICE_CODE,OFFICE_NAMES,OFFICE_READING";
  
  /** Used in Query:getNameByOfficeByCondition ARGS String */
  public static final String getNameByOfficeByCondition_ARGS = "KAI_CODE,OFFICE_CODE";
  
  /** Used in Query:getOfficeNameByCode ARGS String */
  public static final String getOfficeNameByCode_ARGS = "KAI_CODE,OFFICE_CODE,OFFICE_NAMES,OFFICE_READING,OfficeValue,OfficeFromTo";
  
  /** Used in Query:getNameByBmn ARGS String */
  public static final String getNameByBmn_ARGS = "KAI_CODE,DEP_CODE,DEP_NAME_S,DEP_NAME_K";
  
  /** Used in Query:getNameByBmnCondition ARGS String */
  public static final String getNameByBmnCondition_ARGS = "KAI_CODE,DEP_CODE";
  
  /** Used in Query:getNameByPort ARGS String */
  public static final String getNameByPort_ARGS = "KAI_CODE,PORT_CODE,PORT_NAMES,PORT_READING,OFFICE_CODE";
  
  /** Used in Query:getNameByPortByCondition ARGS String */
  public static final String getNameByPortByCondition_ARGS = "KAI_CODE,PORT_CODE,OFFICE_CODE";
  
  /** Used in Query:getPortNameByCode ARGS String */
  public static final String getPortNameByCode_ARGS = "KAI_CODE,PORT_CODE,PORT_NAMES,PORT_READING,PortValue,PortFromTo";
  
  /** Used in Query:getNameByUsr ARGS String */
  public static final String getNameByUsr_ARGS = "KAI_CODE,USR_CODE,USR_NAME_S,USR_NAME_K";
  
  /** Used in Query:getNameByUsrByCodition ARGS String */
  public static final String getNameByUsrByCodition_ARGS = "KAI_CODE,USR_CODE";
  
  /** Used in Query:getUsrNameByCode ARGS String */
  public static final String getUsrNameByCode_ARGS = "KAI_CODE,USR_CODE,USR_NAME_S,USR_NAME_K,UsrValue,UsrFromTo";
  
  /** Used in Query:getNameByInterestCondition ARGS String */
  public static final String getNameByInterestCondition_ARGS = "KaiCode,TriTjkCode,HohHohName,BnkNameS,ShCode,KeiDate";
  
  /** Used in Query:getNameByInterestConditionByCondition ARGS String */
  public static final String getNameByInterestConditionByCondition_ARGS = "KaiCode,TriTjkCode,HohHohName,BnkNameS,ShCode,KeiDate";
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param payKmkCode 支払科目コード
   * @param payHkmCode 支払補助コード
   * @param ukmName 名称
   * @param ukmNamek 名称(カナ)
   * @return List 検索結果
   */
  public List<Object> getNameByUkmCode(String kaiCode, String payKmkCode, String payHkmCode, String proKmkCode, String proHkmCode, String decApKmkCode, String decApHkmCode, String decArKmkCode,
      String decArHkmCode, String ukmCode, String ukmName, String ukmNamek);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param payKmkCode 支払科目コード
   * @param payHkmCode 支払補助コード
   * @return List 検索結果
   */
  public List<Object> getNameByUkmCodeByCondition(String kaiCode, String payKmkCode, String payHkmCode, String proKmkCode, String proHkmCode, String decApKmkCode, String decApHkmCode,
      String decArKmkCode, String decArHkmCode, String ukmCode);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param acCode 代理店コード
   * @param acName 漢字名称
   * @param acNameK カナ名称
   * @param date 年月日
   * @return List 検索結果
   */
  public List<Object> getNameByAgencyCode(String kaiCode, String acCode, String acName, String acNameK, String acType, Date date);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param acCode 代理店コード
   * @param date 年月日
   * @return List 検索結果
   */
  public List<Object> getNameByAgencyCodeByCondition(String kaiCode, String acCode, String acType, Date date);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param acCode 代理店コード
   * @param acName 漢字名称
   * @param acNameK カナ名称
   * @return List 検索結果
   */
  public List<Object> getAgencyNameByCode(String kaiCode, String acCode, String acName, String acNameK, String acValue, String acFromTo);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param acCode 代理店コード
   * @return List 検索結果
   */
  public List<Object> getAgencyNameByCodeByCondition(String kaiCode, String acCode);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param keiDate 計上日
   * @return List 検索結果
   */
  public List<Object> getNameByReceivingAccount(String kaiCode, String cbkCbkCode, String cbkName, String yknKbnNo, String keiDate);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param keiDate 計上日
   * @return List 検索結果
   */
  public List<Object> getNameByReceivingAccountByCondition(String kaiCode, String cbkCbkCode, String cbkName, String yknKbnNo, String keiDate);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param tekCode 摘要コード
   * @param tekName 漢字名称
   * @param tekNameK カナ名称
   * @param dataKbn データ区分
   * @param keiDate 計上日
   * @return List 検索結果
   */
  public List<Object> getNameByOutLine(String kaiCode, String tekCode, String tekName, String tekNameK, String tekKbn, String dataKbn, String keiDate);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param tekCode 摘要コード
   * @param dataKbn データ区分
   * @param keiDate 計上日
   * @return List 検索結果
   */
  public List<Object> getNameByOutLineByCondition(String kaiCode, String tekCode, String tekKbn, String dataKbn, String keiDate);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param triCode 取引先コード
   * @param triNameS 取引先漢字名称(略称)
   * @param triNameK 取引先カナ名称
   * @param keiDate 計上日
   * @return List 検索結果
   */
  public List<Object> getNameByInterestEmployee(String kaiCode, String triCode, String triNameS, String triNameK, String keiDate);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param triCode 取引先コード
   * @param keiDate 計上日
   * @return List 検索結果
   */
  public List<Object> getNameByInterestEmployeeByCondition(String kaiCode, String triCode, String keiDate);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param triCode 取引先コード
   * @param triNameS 取引先漢字名(略称)
   * @param triNameK 取引先カナ名
   * @param tokuiKbn 得意先区分
   * @param kbn 区分
   * @param keiDate 計上日
   * @return List 検索結果
   */
  public List<Object> getNameByShipMother(String kaiCode, String triCode, String triNameS, String triNameK, String tokuiKbn, String kbn, String keiDate);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param triCode 取引先コード
   * @param triNameS 取引先漢字名(略称)
   * @param triNameK 取引先カナ名
   * @param tokuiKbn 得意先区分
   * @param kbn 区分
   * @param keiDate 計上日
   * @return List 検索結果
   */
  public List<Object> getNameByShipMotherByCondition(String kaiCode, String triCode, String triNameS, String triNameK, String tokuiKbn, String kbn, String keiDate);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param vesCode 船舶コード
   * @param vesNameS 船名(略称)
   * @param vesNameK 船名(カナ)
   * @return List 検索結果
   */
  public List<Object> getNameByShipMaster(String kaiCode, String vesCode, String vesNameS, String vesNameK);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param vesCode 船舶コード
   * @return List 検索結果
   */
  public List<Object> getNameByShipMasterByCondition(String kaiCode, String vesCode);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param vesCode 船舶コード
   * @param vesNameS 船名(略称)
   * @param vesNameK 船名(カナ)
   * @return List 検索結果
   */
  public List<Object> getVesselShipNameByCode(String kaiCode, String vesCode, String vesNameS, String vesNameK, String codeValue, String codeFromTo);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param usrCode ユーザーコード
   * @param inputNameS ユーザー名
   * @param inputNameK ユーザーカナ名
   * @param offCode 事業所コード
   * @return List 検索結果
   */
  public List<Object> getNameByInputFlagInfo(String kaiCode, String usrCode, String inputNameS, String inputNameK, String offCode);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param usrCode ユーザーコード
   * @param offCode 事業所コード
   * @return List 検索結果
   */
  public List<Object> getNameByInputFlagInfoByCondition(String kaiCode, String usrCode, String offCode);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param usrCode ユーザーコード
   * @param officeCode 事業所コード
   * @param officeName 事業所名称
   * @param officeNameK 事業所名称(カナ)
   * @return List 検索結果
   */
  public List<Object> getNameByOfficeMlti(String kaiCode, String usrCode, String officeCode, String officeName, String officeNameK);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param usrCode ユーザーコード
   * @param officeCode 事業所コード
   * @return List 検索結果
   */
  public List<Object> getNameByOfficeMltiByCondition(String kaiCode, String usrCode, String officeCode);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param shipCode 母船コード
   * @param vesselName 船名
   * @param vesselNameK 船名(カナ)
   * @return List 検索結果
   */
  public List<Object> getNameByMotherShip(String kaiCode, String shipCode, String vesselName, String vesselNameK);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param shipCode 母船コード
   * @param vesselName 船名
   * @param vesselNameK 船名(カナ)
   * @return List 検索結果
   */
  public List<Object> getNameByMotherShipByCondition(String kaiCode, String shipCode, String vesselName, String vesselNameK);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param shipCode 母船コード
   * @param vesselName 船名
   * @param vesselNameK 船名(カナ)
   * @return List 検索結果
   */
  public List<Object> getMotherShipNameByCode(String kaiCode, String shipCode, String vesselName, String vesselNameK, String codeValue, String codeFromTo);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param vesselCode 船舶コード
   * @param vesselName 船名
   * @param vesselNameK 船名(カナ)
   * @return List 検索結果
   */
  public List<Object> getNameByVesselShip(String kaiCode, String vesselCode, String vesselName, String vesselNameK);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param vesselCode 船舶コード
   * @return List 検索結果
   */
  public List<Object> getNameByVesselShipByCondition(String kaiCode, String vesselCode);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param purposeCode 入港目的コード
   * @param purposeName 入港目的
   * @return List 検索結果
   */
  public List<Object> getNameByEnterPortPurpose(String kaiCode, String purposeCode, String purposeName);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param purposeCode 入港目的コード
   * @param purposeName 入港目的名
   * @return List 検索結果
   */
  public List<Object> getNameByEnterPortPurposeByCondition(String kaiCode, String purposeCode, String purposeName);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param officeCode 事業所コード
   * @param officeNames 事業所名(漢字)
   * @param officeReading 事業所名(カナ)
   * @return List 検索結果
   */
  public List<Object> getNameByOffice(String kaiCode, String officeCode, String officeNames, String officeReading);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param officeCode 事業所コード
   * @return List 検索結果
   */
  public List<Object> getNameByOfficeByCondition(String kaiCode, String officeCode);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param officeCode 事業所コード
   * @param officeNames 事業所名(漢字)
   * @param officeReading 事業所名(カナ)
   * @return List 検索結果
   */
  public List<Object> getOfficeNameByCode(String kaiCode, String officeCode, String officeNames, String officeReading, String officeValue, String officeFromTo);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param depCode 部門コード
   * @param depNameS 部門名漢字
   * @param depNameK 部門名カナ
   * @return List 検索結果
   */
  public List<Object> getNameByBmn(String kaiCode, String depCode, String depNameS, String depNameK);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param depCode 部門コード
   * @return List 検索結果
   */
  public List<Object> getNameByBmnCondition(String kaiCode, String depCode);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param portCode 港コード
   * @param portNames 港名(漢字)
   * @param portReading 港名(カナ)
   * @param officeCode 事業所コード
   * @return List 検索結果
   */
  public List<Object> getNameByPort(String kaiCode, String portCode, String portNames, String portReading, String officeCode);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param portCode 港コード
   * @param officeCode 事業所コード
   * @return List 検索結果
   */
  public List<Object> getNameByPortByCondition(String kaiCode, String portCode, String officeCode);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param portCode 港コード
   * @param portNames 港名(漢字)
   * @param portReading 港名(カナ)
   * @return List 検索結果
   */
  public List<Object> getPortNameByCode(String kaiCode, String portCode, String portNames, String portReading, String portValue, String portFromTo);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param usrCode ユーザーコード
   * @param usrNameS ユーザー名(漢字)
   * @param usrNameK ユーザー名(カナ)
   * @return List 検索結果
   */
  public List<Object> getNameByUsr(String kaiCode, String usrCode, String usrNameS, String usrNameK);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param usrCode ユーザーコード
   * @return List 検索結果
   */
  public List<Object> getNameByUsrByCodition(String kaiCode, String usrCode);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param usrCode ユーザーコード
   * @param usrNameS ユーザー名(漢字)
   * @param usrNameK ユーザー名(カナ)
   * @return List 検索結果
   */
  public List<Object> getUsrNameByCode(String kaiCode, String usrCode, String usrNameS, String usrNameK, String usrValue, String usrFromTo);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param bnkNameS 銀行名
   * @param keiDate 計上日
   * @return List 検索結果
   */
  public List<Object> getNameByInterestCondition(String kaiCode, String triTjkCode, String hohHohName, String bnkNameS, String shCode, String keiDate);
  
  /**
   * <p>
   * Executes the search processing.<br>
   * 名称をデータベースから取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param bnkNameS 銀行名
   * @param keiDate 計上日
   * @return List 検索結果
   */
  public List<Object> getNameByInterestConditionByCondition(String kaiCode, String triTjkCode, String hohHohName, String bnkNameS, String shCode, String keiDate);
}
