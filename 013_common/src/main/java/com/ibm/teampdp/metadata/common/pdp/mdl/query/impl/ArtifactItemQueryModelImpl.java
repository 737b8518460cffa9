/*
 * Implements the ArtifactItem query model, with one class serving both the single and the many
 * interface. The constructor tags the model with its item type. initProperties creates the seven
 * string field handles and registers each by name. keywords is registered only as a reference name
 * and is built lazily on first use, whether through a direct call or through getReference.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.query.impl;

import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.SimpleItemQueryModelImpl;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseArtifactItemQueryModel;

import java.util.List;
import java.util.Map;

public class ArtifactItemQueryModelImpl extends SimpleItemQueryModelImpl implements BaseArtifactItemQueryModel.ManyArtifactItemQueryModel, BaseArtifactItemQueryModel.ArtifactItemQueryModel {
    public static final String copyright =
        "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Example Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * The superclass call comes first because _implementation, used next, is inherited from it;
     * ROOT passes null for both arguments.
     */
    public ArtifactItemQueryModelImpl(IQueryPath anExtent, String aField) {
        super(anExtent, aField);
        _implementation.setItemType("ArtifactItem", "com.ibm.teampdp.metadata"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Handles have no initializer: if initProperties runs during superclass construction, an
     * initializer here would run afterwards and reset its value. Each accessor returns null until
     * initProperties has assigned its handle.
     */
    private StringField context;
    public StringField context() { return context; }

    private StringField project;
    public StringField project() { return project; }

    private StringField pkg;
    public StringField pkg() { return pkg; }

    private StringField name;
    public StringField name() { return name; }

    private StringField metaType;
    public StringField metaType() { return metaType; }

    private StringField type;
    public StringField type() { return type; }

    private StringField label;
    public StringField label() { return label; }

    private StringArrayHelperQueryModelImpl keywords;
    /**
     * Creates the helper once, under the model's own lock, so concurrent first calls get the same
     * instance; it hangs off _implementation under the name keywords.
     */
    public StringArrayHelperQueryModelImpl keywords() {
        synchronized (this) {
            if (this.keywords == null) {
                this.keywords = new StringArrayHelperQueryModelImpl(_implementation, "keywords"); //$NON-NLS-1$
                // Marks the reference as many-valued, matching the ManyStringArrayHelperQueryModel
                // type the interface promises.
                getImplementation(this.keywords).setSingleValueRef(false);
            }
            return this.keywords;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
        // Superclass registration runs first, so inherited names precede these seven in
        // allFieldNames.
        super.initProperties(allFieldNames, allReferenceNames, allFields);

        // Each property takes the same three steps: build the handle on _implementation, list its
        // name, and map that name to the handle. The literal must match in all three places, or
        // the name list and the map disagree.
        this.context = new StringField(_implementation, "context"); //$NON-NLS-1$
        allFieldNames.add("context"); //$NON-NLS-1$
        allFields.put("context", context); //$NON-NLS-1$

        this.project = new StringField(_implementation, "project"); //$NON-NLS-1$
        allFieldNames.add("project"); //$NON-NLS-1$
        allFields.put("project", project); //$NON-NLS-1$

        this.pkg = new StringField(_implementation, "pkg"); //$NON-NLS-1$
        allFieldNames.add("pkg"); //$NON-NLS-1$
        allFields.put("pkg", pkg); //$NON-NLS-1$

        this.name = new StringField(_implementation, "name"); //$NON-NLS-1$
        allFieldNames.add("name"); //$NON-NLS-1$
        allFields.put("name", name); //$NON-NLS-1$

        this.metaType = new StringField(_implementation, "metaType"); //$NON-NLS-1$
        allFieldNames.add("metaType"); //$NON-NLS-1$
        allFields.put("metaType", metaType); //$NON-NLS-1$

        this.type = new StringField(_implementation, "type"); //$NON-NLS-1$
        allFieldNames.add("type"); //$NON-NLS-1$
        allFields.put("type", type); //$NON-NLS-1$

        this.label = new StringField(_implementation, "label"); //$NON-NLS-1$
        allFieldNames.add("label"); //$NON-NLS-1$
        allFields.put("label", label); //$NON-NLS-1$

        // keywords goes into the reference names only, with no handle or map entry; getReference
        // resolves it on demand.
        allReferenceNames.add("keywords"); //$NON-NLS-1$
    }

    @Override
    protected AbstractQueryPathModel getReference(String name) {
        // Returns the same lazily built instance as keywords(), so lookup by name and direct calls
        // share one helper; any other name falls through to the superclass.
        if ("keywords".equals(name)) { //$NON-NLS-1$
            return this.keywords();
        }
        return super.getReference(name);
    }

}
