SELECT zan.ZAN_SIHA_DATE, zan.ZAN_SIHA_KBN, MAX(hoh.HOH_HOH_NAME) AS HOH_HOH_NAME,
	MAX(bnk.BNK_NAME_S) AS BNK_NAME, COUNT(*) AS ZAN_COUNT
FROM AP_ZAN zan
	LEFT OUTER JOIN AP_HOH_MST hoh ON hoh.KAI_CODE = zan.KAI_CODE AND hoh.HOH_HOH_CODE = zan.ZAN_HOH_CODE
	LEFT OUTER JOIN AP_CBK_MST cbk ON cbk.KAI_CODE = zan.KAI_CODE AND cbk.CBK_CBK_CODE = zan.ZAN_FURI_CBK_CODE
	LEFT OUTER JOIN BNK_MST bnk ON bnk.BNK_CODE = cbk.CBK_BNK_CODE AND bnk.BNK_STN_CODE = cbk.CBK_STN_CODE
WHERE zan.KAI_CODE = /*param.kaiCode*/'001' AND zan.ZAN_KESAI_KBN = 0 AND zan.ZAN_HORYU_KBN = '0'
	AND zan.ZAN_NAI_CODE = /*naiCode*/'16'
/*IF param.sihaKbn != null && param.sihaKbn != ""*/AND zan.ZAN_SIHA_KBN = /*param.sihaKbn*/'00'/*END*/
/*IF param.sihaDate != null && param.sihaDate != ""*/AND zan.ZAN_SIHA_DATE = TO_DATE(/*param.sihaDate*/'2000/01/01', 'YYYY/MM/DD')/*END*/
/*IF param.hohCode != null && param.hohCode != ""*/AND zan.ZAN_HOH_CODE = /*param.hohCode*/'01'/*END*/
/*IF param.cbkCode != null && param.cbkCode != ""*/AND zan.ZAN_FURI_CBK_CODE = /*param.cbkCode*/'01'/*END*/
/*IF param.baseCurCode != null && param.baseCurCode != ""*/AND zan.ZAN_CUR_CODE <> /*param.baseCurCode*/'JPY'/*END*/
GROUP BY zan.ZAN_SIHA_DATE, zan.ZAN_SIHA_KBN
ORDER BY zan.ZAN_SIHA_DATE, zan.ZAN_SIHA_KBN
