SELECT m.*, cons.CONS_NAME_S FROM FA_DET_MST m
LEFT OUTER JOIN FA_CONS_MST cons ON m.KAI_CODE = cons.KAI_CODE AND m.CONS_CODE = cons.CONS_CODE
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ''*/AND m.KAI_CODE = /*kaiCode*/'001'/*END*/
/*IF codeFrom != null && codeFrom != ''*/AND m.DET_CODE >= /*codeFrom*/'a'/*END*/
/*IF codeTo != null && codeTo != ''*/AND m.DET_CODE <= /*codeTo*/'z'/*END*/
/*IF codeFront != null && codeFront != ''*/AND m.DET_CODE LIKE /*codeFront*/'a%'/*END*/
/*IF namesLike != null && namesLike != ''*/AND m.DET_NAME_S LIKE /*namesLike*/'%a%'/*END*/
/*IF namekLike != null && namekLike != ''*/AND m.DET_NAME_K LIKE /*namekLike*/'%a%'/*END*/
/*IF consCode != null && consCode != ''*/AND m.CONS_CODE = /*consCode*/'a'/*END*/
/*END*/
ORDER BY m.DET_CODE
