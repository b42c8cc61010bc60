package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.solsafen.bkdroid.adapters.AbstractViewHolder;
import com.solsafen.bkdroid.adapters.EfficientListAdapter;
import com.zenvitix.marine.androidapp.views.AdvancedListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Inserts one header row before each run of items that share a section. List positions count these
 * rows, so item positions must go through getRealPosition.
 */
public class EfficientHeaderListViewAdapter<TBOItem> extends EfficientListAdapter<TBOItem> implements SectionIndexer, AdvancedListView.PinnedHeaderAdapter {

    @SuppressWarnings("unused")
    private static final String            TAG                 = "EfficientHeaderListViewAdapter<TBOItem>";

    /**
     * L'Indexer qui va permettre de calculé les bonnes positions
     */
    private TBOItemIndexer<TBOItem>        mIndexer;

    /**
     * L'objet au quelle ont va déléguer le calcul de la section d'un TBOItem
     */
    private SectionIndexerHelper<TBOItem>  mSectionIndexerHelper;

    /**
     * La <b>réference</b> la liste des objets
     */
    private List<TBOItem>                  mListTBOItem;

    /**
     * Les différents viewType gérés par l'adapteur
     */
    public final static int                TYPE_SEPARATOR      = 0;
    private final static int               TYPE_TAKING_REFERENCE     = 1;

    private int                            mHeaderResLayoutId;
    private LayoutInflater                 mInflater;
    private View                           mViewHeader;

    private Class<? extends AbstractViewHolder<TBOItem>> mHeaderViewHolderClass;

    /**
     * Constructeur de l'objet EfficientHeaderListViewAdapter
     *
     * @param context
     * @param pHelper
     *            L'objet qui va permettre de calculer les Header à partir des TBOItem
     * @param pResLayoutId
     *            Le ResId pour les items
     * @param pViewHolderClass
     *            let ViewHolder pour les items
     * @param pListTBOItem
     *            La liste des TBOItem a afficher /!\ C'est une réference, ne pas modifier la liste
     * @param pResLayoutIdHeader
     *            Le ResId pour les headers de section
     * @param pViewHolderClassHeader
     *            Le ViewHolder pour les headers
     */
    public EfficientHeaderListViewAdapter(Context context, SectionIndexerHelper<TBOItem> pHelper,
            int pResLayoutId, Class<? extends AbstractViewHolder<TBOItem>> pViewHolderClass,
            List<TBOItem> pListTBOItem, int pResLayoutIdHeader,
            Class<? extends AbstractViewHolder<TBOItem>> pViewHolderClassHeader) {
        super(context, pResLayoutId, pViewHolderClass, pListTBOItem);

        mSectionIndexerHelper = pHelper;

        // Kept to rebuild the indexer. After any change to this list, notifyDataSetChanged must be
        // called, or getCount and positions go stale.
        mListTBOItem = pListTBOItem;

        mHeaderResLayoutId = pResLayoutIdHeader;
        mHeaderViewHolderClass = pViewHolderClassHeader;

        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Force Update
        this.notifyDataSetChanged();
    }

    /**
     * A single header view is inflated on the first call and reused for every position.
     * configurePinnedHeader rebinds it each time.
     */
    public View getPinnedHeaderView(ViewGroup parent) {
        if (mViewHeader == null) {
            mViewHeader = mInflater.inflate(mHeaderResLayoutId, parent, false);

            // On attache le viewHolder
            try {
                AbstractViewHolder<TBOItem> newViewHolder = mHeaderViewHolderClass.newInstance();
                mViewHeader.setTag(newViewHolder);
                newViewHolder.setRootView(mViewHeader);
            } catch (InstantiationException e) {
            } catch (IllegalAccessException e) {
            }
        }
        return mViewHeader;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View returnedView;
        final int type = getItemViewType(position);
        if (type == EfficientHeaderListViewAdapter.TYPE_SEPARATOR) {
            // A header row binds the first item of its section, which always follows it, because a
            // header slot is only added together with an item.
            int positionOfTheObjectJustAfter = getRealPosition(position + 1);
            TBOItem objectJustAfterHeader = getItem(positionOfTheObjectJustAfter);

            returnedView = computeView(position, convertView, parent, mHeaderResLayoutId,
                    mHeaderViewHolderClass, objectJustAfterHeader);
        } else {
            // On calcule la bonne position
            returnedView = super
                    .getView(getRealPosition(position), convertView, parent);
        }

        return returnedView;
    }

    @Override
    public int getItemViewType(int position) {
        // A real position of -1 marks a header row.
        if (getRealPosition(position) == -1) {
            return EfficientHeaderListViewAdapter.TYPE_SEPARATOR;
        } else {
            return EfficientHeaderListViewAdapter.TYPE_TAKING_REFERENCE;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two types returned by getItemViewType, so that header and item views are
        // not recycled into each other.
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be clicked.
        return getItemViewType(position) != EfficientHeaderListViewAdapter.TYPE_SEPARATOR;
    }

    @Override
    public int getPositionForSection(int section) {
        return mIndexer == null ? -1 : mIndexer.getPositionForSection(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return mIndexer == null ? -1 : mIndexer.getSectionForPosition(position);
    }

    @Override
    public Object[] getSections() {
        return mIndexer == null ? new String[] { " " } : mIndexer.getSections();
    }

    @Override
    public void notifyDataSetChanged() {
        // On remet l'indexer à jour
        mIndexer = new TBOItemIndexer<TBOItem>(mListTBOItem, mSectionIndexerHelper);

        super.notifyDataSetChanged();
    }

    /**
     * Retourne la bonne position dans la liste en prenant en compte les headers
     * 
     * @param position
     * @return
     */
    public int getRealPosition(int position) {
        // Example: section values A,A,B give slots [0,0,0,1,1]. Position 3 is section 1's header
        // and returns -1. Position 4 returns 4-(1+1)=2, the third item.
        return (position == getPositionForSection(getSectionForPosition(position)) ? -1 : position
                - (getSectionForPosition(position)+1));
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // 0 : header masqué, 1 : header visible, 2 : header poussé par la section suivante
        if (mIndexer == null) {
            return 0;
        }

        if (position < 0) {
            return 0;
        }

        final int section = getSectionForPosition(position);
        final int nextSectionPosition = getPositionForSection(section + 1);
        // Position 2 in [0,0,0,1,1] is the last row before the next header, so the pinned header
        // is pushed. A result of -1 means there is no next section.
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public int getCount() {
        // Adds one row per section. Relies on mIndexer having been built by the
        // notifyDataSetChanged call in the constructor.
        return super.getCount() + mIndexer.getNbSections();
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // La position peut tomber sur le header
        int positionOfTheObjectJustAfter = getRealPosition(position + 1);

        // When position+1 is the next section's header, the row at position is used instead, so
        // the pinned header keeps the current section.
        if (positionOfTheObjectJustAfter == -1) {
            positionOfTheObjectJustAfter = getRealPosition(position);
        }

        boolean bReady = positionOfTheObjectJustAfter != -1 && positionOfTheObjectJustAfter < getCount();
        if (bReady) {
            TBOItem objectJustAfterHeader = this.getItem(positionOfTheObjectJustAfter);

            computeView(position, header, null, mHeaderResLayoutId, mHeaderViewHolderClass,
                    objectJustAfterHeader);
        }
    }

    /**
     * Une interface qui va permettre de gerer les Header
     * 
     * @param <TBOItem>
     */
    public interface SectionIndexerHelper<TBOItem> {
        /**
         * Retourne la section du TBOItem
         * 
         * @param pTBOItem
         * @return
         */
        int getSection(TBOItem pTBOItem);
    }

    /**
     * Builds one slot per list row: a section's index is added once for its header, then once per
     * item. Sections are counted each time the value changes, so items must be grouped; values
     * A,B,A give three sections.
     */
    private static class TBOItemIndexer<TBOItem> implements SectionIndexer {

        /**
         * The number of Sections
         */
        private int mNbSections = 0;

        /**
         * The List of Section header for each position
         */
        private List<Integer>   mListSectionsForPosition = new ArrayList<Integer>();

        public TBOItemIndexer(List<TBOItem> pListTBOItem, SectionIndexerHelper<TBOItem> pHelper) {
            // on fait évoluer le compteur si besoin
            int LastSectionValue = -1;

            if (pListTBOItem != null) {
                for (TBOItem aTBOItem : pListTBOItem) {
                    // The helper's value is only compared with the previous item's value. The
                    // stored section index is the run counter, not that value.
                    int mSection = pHelper.getSection(aTBOItem);

                    if (mSection != LastSectionValue) {
                        mNbSections++;
                        LastSectionValue = mSection;

                        // on ajoute un élément à la suite de la liste
                        mListSectionsForPosition.add(mNbSections - 1);
                    }

                    // Tout cas on ajoute un objet à la liste
                    mListSectionsForPosition.add(mNbSections - 1);
                }
            }
        }

        @Override
        public Object[] getSections() {
            // Can't return anything
            return null;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Little Hack
            // The indexOf method does exactly what we want
            return mListSectionsForPosition.indexOf(sectionIndex);
        }

        @Override
        public int getSectionForPosition(int position) {
            // Positions past the end map to section -1.
            return (position < mListSectionsForPosition.size() ? mListSectionsForPosition
                    .get(position) : -1);
        }

        /**
         * Retourne le nombre de section gérée par l'Indexer
         * 
         * @return
         */
        public int getNbSections() {
            return mNbSections;
        }
    }
}
