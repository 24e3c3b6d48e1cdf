SELECT HOH_HOH_CODE AS ITEM_0, HOH_HOH_NAME AS ITEM_1, HOH_HOH_NAME_K AS ITEM_2, HOH_NAI_CODE AS ITEM_3
FROM AP_HOH_MST
WHERE KAI_CODE = /*kaiCode*/'001' AND HOH_SIH_KBN = 1
/*IF code != null && code != ""*/AND HOH_HOH_CODE LIKE /*code*/'0%'/*END*/
/*IF nameS != null && nameS != ""*/AND HOH_HOH_NAME LIKE /*nameS*/'%a%'/*END*/
/*IF nameK != null && nameK != ""*/AND HOH_HOH_NAME_K LIKE /*nameK*/'%a%'/*END*/
ORDER BY HOH_HOH_CODE
