SELECT * FROM PC_BMN_MST
WHERE KAI_CODE = /*kaiCode*/'00'
/*IF depCode != null && depCode != ""*/AND DEP_CODE LIKE /*depCode*/'0'/*END*/
/*IF depNameS != null && depNameS != ""*/AND DEP_NAME_S LIKE /*depNameS*/'0'/*END*/
/*IF depNameK != null && depNameK != ""*/AND DEP_NAME_K LIKE /*depNameK*/'0'/*END*/
/*IF beginCode != null && beginCode != ""*/AND DEP_CODE >= /*beginCode*/'0'/*END*/
/*IF endCode != null && endCode != ""*/AND DEP_CODE <= /*endCode*/'0'/*END*/
ORDER BY DEP_CODE
