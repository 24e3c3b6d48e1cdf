SELECT m.* FROM FA_KNR2_MST m
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ''*/AND m.KAI_CODE = /*kaiCode*/'001'/*END*/
/*IF code != null && code != ''*/AND m.KNR_CODE_2 = /*code*/'a'/*END*/
/*IF codeFrom != null && codeFrom != ''*/AND m.KNR_CODE_2 >= /*codeFrom*/'a'/*END*/
/*IF codeTo != null && codeTo != ''*/AND m.KNR_CODE_2 <= /*codeTo*/'z'/*END*/
/*IF codeFront != null && codeFront != ''*/AND m.KNR_CODE_2 LIKE /*codeFront*/'a%'/*END*/
/*IF namesLike != null && namesLike != ''*/AND m.KNR_NAME_S_2 LIKE /*namesLike*/'%a%'/*END*/
/*IF namekLike != null && namekLike != ''*/AND m.KNR_NAME_K_2 LIKE /*namekLike*/'%a%'/*END*/
/*END*/
ORDER BY m.KNR_CODE_2
