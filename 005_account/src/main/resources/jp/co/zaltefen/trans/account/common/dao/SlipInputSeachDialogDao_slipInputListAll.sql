SELECT SWK_DEN_NO, SWK_DEN_DATE, SWK_TEK, SWK_UPD_KBN FROM GL_SWK_HDR
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF strUpdKen == "1"*/AND SWK_IRAI_EMP_CODE = /*strEmpCode*/'E'/*END*/
/*IF strUpdKen == "2"*/AND SWK_IRAI_DEP_CODE = /*strDepCode*/'D'/*END*/
/*IF strSlipNumber != null && strSlipNumber != ""*/AND SWK_DEN_NO LIKE /*strSlipNumber*/'%0%'/*END*/
/*IF firstDate != null*/AND SWK_DEN_DATE >= /*firstDate*/'2000-01-01'/*END*/
/*IF lastDate != null*/AND SWK_DEN_DATE <= /*lastDate*/'2000-01-01'/*END*/
/*IF strTek != null && strTek != ""*/AND SWK_TEK LIKE /*strTek*/'%T%'/*END*/
/*IF strUpdKbn != null && strUpdKbn != "0"*/AND SWK_UPD_KBN = /*strUpdKbn*/1/*END*/
UNION ALL
SELECT SWK_DEN_NO, SWK_DEN_DATE, SWK_TEK, SWK_UPD_KBN FROM AP_SWK_HDR
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF strUpdKen == "1"*/AND SWK_IRAI_EMP_CODE = /*strEmpCode*/'E'/*END*/
/*IF strUpdKen == "2"*/AND SWK_IRAI_DEP_CODE = /*strDepCode*/'D'/*END*/
/*IF strSlipNumber != null && strSlipNumber != ""*/AND SWK_DEN_NO LIKE /*strSlipNumber*/'%0%'/*END*/
/*IF firstDate != null*/AND SWK_DEN_DATE >= /*firstDate*/'2000-01-01'/*END*/
/*IF lastDate != null*/AND SWK_DEN_DATE <= /*lastDate*/'2000-01-01'/*END*/
/*IF strTek != null && strTek != ""*/AND SWK_TEK LIKE /*strTek*/'%T%'/*END*/
/*IF strUpdKbn != null && strUpdKbn != "0"*/AND SWK_UPD_KBN = /*strUpdKbn*/1/*END*/
UNION ALL
SELECT SWK_DEN_NO, SWK_DEN_DATE, SWK_TEK, SWK_UPD_KBN FROM AR_SWK_HDR
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF strUpdKen == "1"*/AND SWK_IRAI_EMP_CODE = /*strEmpCode*/'E'/*END*/
/*IF strUpdKen == "2"*/AND SWK_IRAI_DEP_CODE = /*strDepCode*/'D'/*END*/
/*IF strSlipNumber != null && strSlipNumber != ""*/AND SWK_DEN_NO LIKE /*strSlipNumber*/'%0%'/*END*/
/*IF firstDate != null*/AND SWK_DEN_DATE >= /*firstDate*/'2000-01-01'/*END*/
/*IF lastDate != null*/AND SWK_DEN_DATE <= /*lastDate*/'2000-01-01'/*END*/
/*IF strTek != null && strTek != ""*/AND SWK_TEK LIKE /*strTek*/'%T%'/*END*/
/*IF strUpdKbn != null && strUpdKbn != "0"*/AND SWK_UPD_KBN = /*strUpdKbn*/1/*END*/
ORDER BY 1
