SELECT * FROM PC_TEK_MST
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ""*/AND KAI_CODE = /*kaiCode*/'0'/*END*/
/*IF tekCode != null && tekCode != ""*/AND TEK_CODE LIKE /*tekCode*/'0'/*END*/
/*IF tekName != null && tekName != ""*/AND TEK_NAME LIKE /*tekName*/'0'/*END*/
/*IF tekKbn != null && tekKbn != ""*/AND TEK_KBN = /*tekKbn*/'0'/*END*/
/*IF beginCode != null && beginCode != ""*/AND TEK_CODE >= /*beginCode*/'0'/*END*/
/*IF endCode != null && endCode != ""*/AND TEK_CODE <= /*endCode*/'0'/*END*/
/*END*/
ORDER BY TEK_CODE
