SELECT * FROM (
SELECT hdr.*, env.KAI_NAME, hdr.SWK_DEN_NO DEN_NO, hdr.SWK_DEN_DATE DEN_DATE, hdr.SWK_SEI_NO SEI_NO, hdr.SWK_DATA_KBN DATA_KBN,
 hdr.SWK_UPD_KBN UPD_KBN, hdr.SWK_KSN_KBN KSN_KBN, hdr.SWK_DEN_SYU DEN_SYU, syu.DEN_SYU_NAME_K,
 hdr.SWK_SIHA_DATE HDR_SIHA_DATE, hdr.SWK_EMP_CODE HDR_EMP_CODE, emp.EMP_NAME HDR_EMP_NAME, emp.EMP_NAME_S HDR_EMP_NAME_S,
 hdr.SWK_DEP_CODE HDR_DEP_CODE, bmn.DEP_NAME HDR_DEP_NAME, hdr.SWK_TEK HDR_TEK, hdr.SWK_TEK_CODE HDR_TEK_CODE, hdr.SWK_SHR_KBN HDR_SHR_KBN,
 hdr.SWK_KARI_DR_DEN_NO HDR_KARI_DR_DEN_NO, hdr.SWK_SIHA_KIN HDR_SIHA_KIN, hdr.SWK_IN_SIHA_KIN HDR_IN_SIHA_KIN, hdr.SWK_KARI_KIN HDR_KARI_KIN,
 hdr.SWK_IN_KARI_KIN HDR_IN_KARI_KIN, hdr.SWK_KEIHI_KIN HDR_KEIHI_KIN, hdr.SWK_CUR_CODE HDR_CUR_CODE, hdr.SWK_CUR_RATE HDR_CUR_RATE,
 cur.DEC_KETA HDR_CUR_DEC_KETA, hdr.SWK_KARI_CUR_CODE HDR_KARI_CUR_CODE, hdr.SWK_KARI_CUR_RATE HDR_KARI_CUR_RATE, hdr.SWK_UPD_CNT HDR_UPD_CNT,
 hdr.SWK_HOH_CODE HDR_HOH_CODE, hoh.HOH_HOH_NAME HDR_HOH_NAME, hdr.SWK_CBK_CODE HDR_CBK_CODE, cbk.CBK_BNK_CODE HDR_CBK_BNK_CODE,
 cbk.CBK_STN_CODE HDR_CBK_STN_CODE, cbk.CBK_YKN_KBN HDR_CBK_YKN_KBN, bnk.BNK_NAME_S HDR_CBK_BANK_NAME, bnk.BNK_STN_NAME_S HDR_CBK_BANK_STN_NAME,
 hdr.SWK_SSY_DATE HDR_SSY_DATE, hdr.SWK_UKE_DEP_CODE HDR_UKE_DEP_CODE, hdr.SWK_KMK_CODE HDR_KMK_CODE, hdr.SWK_HKM_CODE HDR_HKM_CODE,
 hdr.SWK_UKM_CODE HDR_UKM_CODE, hdr.SWK_IRAI_DEP_CODE HDR_IRAI_DEP_CODE, ibmn.DEP_NAME_S HDR_IRAI_DEP_NAME_S,
 hdr.SWK_IRAI_EMP_CODE HDR_IRAI_EMP_CODE, iemp.EMP_NAME_S HDR_IRAI_EMP_NAME_S, kari.SWK_SIHA_DATE TMP_PAY_DATE,
 kari.SWK_KARI_KIN HDR_SSY_KARI_KIN, kari.SWK_IN_KARI_KIN HDR_SSY_KARI_IN_KIN, cmp.CUR_CODE BASE_CUR_CODE, bcur.DEC_KETA BASE_CUR_DEC_KETA
FROM AP_SWK_HDR hdr
 LEFT OUTER JOIN ENV_MST env ON env.KAI_CODE = hdr.KAI_CODE
 LEFT OUTER JOIN CMP_MST cmp ON cmp.KAI_CODE = hdr.KAI_CODE
 LEFT OUTER JOIN CUR_MST bcur ON bcur.KAI_CODE = cmp.KAI_CODE AND bcur.CUR_CODE = cmp.CUR_CODE
 LEFT OUTER JOIN CUR_MST cur ON cur.KAI_CODE = hdr.KAI_CODE AND cur.CUR_CODE = hdr.SWK_CUR_CODE
 LEFT OUTER JOIN DEN_SYU_MST syu ON syu.KAI_CODE = hdr.KAI_CODE AND syu.DEN_SYU_CODE = hdr.SWK_DEN_SYU
 LEFT OUTER JOIN EMP_MST emp ON emp.KAI_CODE = hdr.KAI_CODE AND emp.EMP_CODE = hdr.SWK_EMP_CODE
 LEFT OUTER JOIN EMP_MST iemp ON iemp.KAI_CODE = hdr.KAI_CODE AND iemp.EMP_CODE = hdr.SWK_IRAI_EMP_CODE
 LEFT OUTER JOIN BMN_MST bmn ON bmn.KAI_CODE = hdr.KAI_CODE AND bmn.DEP_CODE = hdr.SWK_DEP_CODE
 LEFT OUTER JOIN BMN_MST ibmn ON ibmn.KAI_CODE = hdr.KAI_CODE AND ibmn.DEP_CODE = hdr.SWK_IRAI_DEP_CODE
 LEFT OUTER JOIN AP_HOH_MST hoh ON hoh.KAI_CODE = hdr.KAI_CODE AND hoh.HOH_HOH_CODE = hdr.SWK_HOH_CODE
 LEFT OUTER JOIN AP_CBK_MST cbk ON cbk.KAI_CODE = hdr.KAI_CODE AND cbk.CBK_CBK_CODE = hdr.SWK_CBK_CODE
 LEFT OUTER JOIN BNK_MST bnk ON bnk.BNK_CODE = cbk.CBK_BNK_CODE AND bnk.BNK_STN_CODE = cbk.CBK_STN_CODE
 LEFT OUTER JOIN AP_SWK_HDR kari ON kari.KAI_CODE = hdr.KAI_CODE AND kari.SWK_DEN_NO = hdr.SWK_KARI_DR_DEN_NO
WHERE hdr.KAI_CODE = /*kaiCode*/'001'
/*IF denNo != null && denNo.length() > 0*/AND hdr.SWK_DEN_NO = /*denNo*/'0'/*END*/
/*IF likeDenNo != null && likeDenNo.length() > 0*/AND hdr.SWK_DEN_NO LIKE '%' || /*likeDenNo*/'0' || '%'/*END*/
/*IF denDate != null*/AND hdr.SWK_DEN_DATE = /*denDate*/SYSDATE/*END*/
/*IF denDateBegin != null*/AND hdr.SWK_DEN_DATE >= /*denDateBegin*/SYSDATE/*END*/
/*IF denDateEnd != null*/AND hdr.SWK_DEN_DATE <= /*denDateEnd*/SYSDATE/*END*/
/*IF underDenDate != null*/AND hdr.SWK_DEN_DATE <= /*underDenDate*/SYSDATE/*END*/
/*IF underSsyDate != null*/AND hdr.SWK_SSY_DATE <= /*underSsyDate*/SYSDATE/*END*/
/*IF sihaDate != null*/AND hdr.SWK_SIHA_DATE = /*sihaDate*/SYSDATE/*END*/
/*IF sihaDateBegin != null*/AND hdr.SWK_SIHA_DATE >= /*sihaDateBegin*/SYSDATE/*END*/
/*IF sihaDateEnd != null*/AND hdr.SWK_SIHA_DATE <= /*sihaDateEnd*/SYSDATE/*END*/
/*IF updKbn != null && updKbn.length > 0*/AND hdr.SWK_UPD_KBN IN /*updKbn*/(1)/*END*/
/*IF dataKbn != null && dataKbn.length > 0*/AND hdr.SWK_DATA_KBN IN /*dataKbn*/('21')/*END*/
/*IF denSyuCode != null && denSyuCode.length > 0*/AND hdr.SWK_DEN_SYU IN /*denSyuCode*/('0')/*END*/
/*IF swkInKbn != null && swkInKbn.length() > 0*/AND syu.SWK_IN_KBN = /*swkInKbn*/'0'/*END*/
/*IF isShrKbn*/AND hdr.SWK_SHR_KBN = /*shrKbn*/'0'/*END*/
/*IF kesaiKbn != null && kesaiKbn.length > 0*/AND hdr.SWK_KESAI_KBN IN /*kesaiKbn*/(0)/*END*/
/*IF hohNaiCode != null && hohNaiCode.length() > 0*/AND hoh.HOH_NAI_CODE = /*hohNaiCode*/'03'/*END*/
/*IF hohCode != null && hohCode.length() > 0*/AND hdr.SWK_HOH_CODE = /*hohCode*/'0'/*END*/
/*IF cbkCode != null && cbkCode.length() > 0*/AND hdr.SWK_CBK_CODE = /*cbkCode*/'0'/*END*/
/*IF depCode != null && depCode.length() > 0*/AND hdr.SWK_DEP_CODE = /*depCode*/'0'/*END*/
/*IF empCode != null && empCode.length() > 0*/AND hdr.SWK_EMP_CODE = /*empCode*/'0'/*END*/
/*IF likeEmpName != null && likeEmpName.length() > 0*/AND emp.EMP_NAME LIKE '%' || /*likeEmpName*/'a' || '%'/*END*/
/*IF likeDenTek != null && likeDenTek.length() > 0*/AND hdr.SWK_TEK LIKE '%' || /*likeDenTek*/'a' || '%'/*END*/
/*IF likeSihaKinValue != null*/AND hdr.SWK_SIHA_KIN = /*likeSihaKinValue*/0/*END*/
/*IF notSihaKin != null*/AND hdr.SWK_SIHA_KIN <> /*notSihaKin*/0/*END*/
/*IF tukeKbn != null && tukeKbn.length() > 0*/AND hdr.SWK_TUKE_KBN = /*tukeKbn*/'0'/*END*/
/*IF utkNo != null && utkNo.length() > 0*/AND hdr.SWK_UTK_NO = /*utkNo*/'0'/*END*/
/*IF kariDrDenNo != null && kariDrDenNo.length() > 0*/AND hdr.SWK_KARI_DR_DEN_NO = /*kariDrDenNo*/'0'/*END*/
/*IF notHaitaKariCrDenNo != null && notHaitaKariCrDenNo.length() > 0*/AND (hdr.SWK_KARI_CR_DEN_NO IS NULL OR hdr.SWK_KARI_CR_DEN_NO = /*notHaitaKariCrDenNo*/'0')/*END*/
/*IF iraiEmpCode != null && iraiEmpCode.length() > 0*/AND hdr.SWK_IRAI_EMP_CODE = /*iraiEmpCode*/'0'/*END*/
/*IF iraiEmpCodeAndNull != null && iraiEmpCodeAndNull.length() > 0*/AND (hdr.SWK_IRAI_EMP_CODE IS NULL OR hdr.SWK_IRAI_EMP_CODE = /*iraiEmpCodeAndNull*/'0')/*END*/
/*IF iraiDepCode != null && iraiDepCode.length() > 0*/AND hdr.SWK_IRAI_DEP_CODE = /*iraiDepCode*/'0'/*END*/
) ORDER BY /*IF orderBy != null && orderBy.length() > 0*//*$orderBy*/
-- ELSE
DEN_DATE, DEN_NO
/*END*/
