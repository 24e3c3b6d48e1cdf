SELECT DEP_CODE AS ITEM_0, DEP_NAME_S AS ITEM_1, DEP_NAME_K AS ITEM_2, DEP_NAME AS ITEM_3
FROM BMN_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF code != null && code != ""*/AND DEP_CODE LIKE /*code*/'0%'/*END*/
/*IF nameS != null && nameS != ""*/AND DEP_NAME_S LIKE /*nameS*/'%a%'/*END*/
/*IF nameK != null && nameK != ""*/AND DEP_NAME_K LIKE /*nameK*/'%a%'/*END*/
ORDER BY DEP_CODE
