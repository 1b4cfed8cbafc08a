/*
 * Base for one migration: it holds a start and end version fixed at construction and leaves the
 * work on a SupportDatabase to subclasses through migrate.
 */
package migration;

import database.SupportDatabase;

// 迁移基类
public abstract class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /**
     * 执行迁移逻辑
     * @param database 数据库实例
     */
    public abstract void migrate(SupportDatabase database);
}
