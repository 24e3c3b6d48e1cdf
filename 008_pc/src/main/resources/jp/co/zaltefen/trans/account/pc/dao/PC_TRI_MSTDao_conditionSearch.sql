SELECT * FROM PC_TRI_MST
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ""*/AND KAI_CODE = /*kaiCode*/'0'/*END*/
/*IF triCode != null && triCode != ""*/AND TRI_CODE LIKE /*triCode*/'0'/*END*/
/*IF triName_S != null && triName_S != ""*/AND TRI_NAME_S LIKE /*triName_S*/'0'/*END*/
/*IF triName_K != null && triName_K != ""*/AND TRI_NAME_K LIKE /*triName_K*/'0'/*END*/
/*IF beginCode != null && beginCode != ""*/AND TRI_CODE >= /*beginCode*/'0'/*END*/
/*IF endCode != null && endCode != ""*/AND TRI_CODE <= /*endCode*/'0'/*END*/
/*IF kind == "NotGroupForeignCompany"*/AND TRI_KBN <> 9/*END*/
/*END*/
ORDER BY TRI_CODE
