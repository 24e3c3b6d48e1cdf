SELECT * FROM PC_KMK_MST
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ""*/AND KAI_CODE = /*kaiCode*/'0'/*END*/
/*IF kmkCode != null && kmkCode != ""*/AND KMK_CODE LIKE /*kmkCode*/'0'/*END*/
/*IF kmkName != null && kmkName != ""*/AND KMK_NAME_S LIKE /*kmkName*/'0'/*END*/
/*IF kmkName_K != null && kmkName_K != ""*/AND KMK_NAME_K LIKE /*kmkName_K*/'0'/*END*/
/*IF beginCode != null && beginCode != ""*/AND KMK_CODE >= /*beginCode*/'0'/*END*/
/*IF endCode != null && endCode != ""*/AND KMK_CODE <= /*endCode*/'0'/*END*/
/*IF kind == "InputItem"*/AND SUM_KBN = 0/*END*/
/*IF kind == "SumItem"*/AND SUM_KBN = 1/*END*/
/*IF kind == "ItemWithChild"*/AND HKM_KBN = 1/*END*/
/*IF kind == "InputItemWithChild"*/AND SUM_KBN = 0 AND HKM_KBN = 1/*END*/
/*IF kind == "InputItemAndDebit"*/AND SUM_KBN = 0 AND DC_KBN = 0/*END*/
/*IF kind == "InputItemAndCredit"*/AND SUM_KBN = 0 AND DC_KBN = 1/*END*/
/*END*/
ORDER BY KMK_CODE
