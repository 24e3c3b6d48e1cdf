SELECT * FROM AP_CBK_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF cbkCode != null && cbkCode.length() > 0*/AND CBK_CBK_CODE LIKE /*cbkCode*/'0' || '%'/*END*/
/*IF cbkName != null && cbkName.length() > 0*/AND CBK_NAME LIKE '%' || /*cbkName*/'a' || '%'/*END*/
/*IF yknNo != null && yknNo.length() > 0*/AND CBK_YKN_NO LIKE '%' || /*yknNo*/'0' || '%'/*END*/
/*IF outFbOnly*/AND CBK_OUT_FB_KBN = 1/*END*/
/*IF empFbOnly*/AND CBK_EMP_FB_KBN = 1/*END*/
/*IF slipDate != null*/AND STR_DATE <= /*slipDate*/SYSDATE AND END_DATE >= /*slipDate*/SYSDATE/*END*/
ORDER BY CBK_CBK_CODE
